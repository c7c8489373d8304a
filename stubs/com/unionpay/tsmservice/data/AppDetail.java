package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's AppDetail model.
 */
public class AppDetail extends TsmData {
    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    AppDetail(Parcel in) {
        super(in);
    }
}
