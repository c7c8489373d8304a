package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's AppStatus model.
 */
public class AppStatus extends TsmData {
    public static final Parcelable.Creator CREATOR = new AppStatusCreator();

    AppStatus(Parcel in) {
        super(in);
    }
}
