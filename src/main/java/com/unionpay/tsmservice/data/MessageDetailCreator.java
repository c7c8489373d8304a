/*
 * Parcelable.Creator for MessageDetail; the generic createFromParcel and newArray forward to typed
 * helpers, so the MessageDetail(Parcel) constructor decides what is read and in what order.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {

    public final MessageDetail createMessageDetail(Parcel parcel)
    {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createMessageDetailArray(int size)
    {
        return new MessageDetail[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return createMessageDetailArray(size);
    }
}
