package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in base of the UnionPay TSM SDK's data models: their fields travel as one Bundle.
 */
public abstract class TsmData implements Parcelable {
    public final Bundle data;

    protected TsmData(Parcel in) {
        data = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(data);
    }
}
