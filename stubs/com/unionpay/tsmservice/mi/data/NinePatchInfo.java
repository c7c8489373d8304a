package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's NinePatchInfo model.
 */
public class NinePatchInfo extends TsmData {
    public static final Parcelable.Creator CREATOR = new NinePatchInfoCreator();

    NinePatchInfo(Parcel in) {
        super(in);
    }
}
