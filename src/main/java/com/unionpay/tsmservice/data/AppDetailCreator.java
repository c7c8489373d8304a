/*
 * Parcelable.Creator for AppDetail: createFromParcel delegates to createAppDetail, which builds
 * the object from the Parcel's current position, and newArray returns an AppDetail array of null
 * slots.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator {

    public final AppDetail createAppDetail(Parcel parcel)
    {
        return new AppDetail(parcel);
    }

    public final AppDetail[] createAppDetailArray(int size)
    {
        return new AppDetail[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return createAppDetailArray(size);
    }
}
