package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.unionpay.tsmservice.TsmData;

/**
 * Stand-in for the UnionPay TSM SDK's SeAppListItem model.
 */
public class SeAppListItem extends TsmData {
    public static final Parcelable.Creator CREATOR = new SeAppListItemCreator();

    SeAppListItem(Parcel in) {
        super(in);
    }
}
