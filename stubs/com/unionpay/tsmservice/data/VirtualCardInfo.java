package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's VirtualCardInfo model.
 */
public class VirtualCardInfo extends TsmData {
    public static final Parcelable.Creator CREATOR = new VirtualCardInfoCreator();

    VirtualCardInfo(Parcel in) {
        super(in);
    }
}
