package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's Amount model.
 */
public class Amount extends TsmData {
    public static final Parcelable.Creator CREATOR = new AmountCreator();

    Amount(Parcel in) {
        super(in);
    }
}
