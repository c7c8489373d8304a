/*
 * Parcelable.Creator for Amount: createFromParcel rebuilds one object through the Amount(Parcel)
 * constructor, and newArray returns a typed array of null slots for Parcel's array reads.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class  AmountCreator implements Parcelable.Creator {

    public final Amount createAmount(Parcel parcel)
    {
        return new Amount(parcel);
    }

    public final Amount[] createAmountArray(int size)
    {
        return new Amount[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createAmount(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return createAmountArray(size);
    }
}
