package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for MessageDetail. The interface methods return Object and delegate to
 * the typed helpers.
 */
final class MessageDetailCreator implements Parcelable.Creator {
    MessageDetailCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createMessageDetailArray(size);
    }

    public final MessageDetail createMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    /**
     * Returns size null slots, as the Creator contract requires; nothing is read from a Parcel here.
     */
    public final MessageDetail[] createMessageDetailArray(int size) {
        return new MessageDetail[size];
    }
}
