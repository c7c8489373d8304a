/*
 * Parcelable.Creator for VirtualCardInfo: createFromParcel forwards to createVirtualCardInfo,
 * which calls the VirtualCardInfo(Parcel) constructor, and newArray forwards to a helper that
 * returns an array whose slots are all null.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class VirtualCardInfoCreator implements Parcelable.Creator {

    public final VirtualCardInfo createVirtualCardInfo(Parcel parcel)
    {
        return new VirtualCardInfo(parcel);
    }

    public final VirtualCardInfo[] createVirtualCardInfoArray(int size)
    {
        return new VirtualCardInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createVirtualCardInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return createVirtualCardInfoArray(size);
    }
}
