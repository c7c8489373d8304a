package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds MessageDetail objects from a Parcel; the untyped Creator overrides delegate to the
 * typed helpers.
 */
final class MessageDetailCreator implements Parcelable.Creator {

    public final MessageDetail createMessageDetail(Parcel parcel)
    {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createMessageDetailArray(int i)
    {
        return new MessageDetail[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return createMessageDetailArray(i);
    }
}
