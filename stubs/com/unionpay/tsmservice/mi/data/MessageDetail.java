package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's MessageDetail model.
 */
public class MessageDetail extends TsmData {
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    MessageDetail(Parcel in) {
        super(in);
    }
}
