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
    public final Object[] newArray(int i) {
        return createMessageDetailArray(i);
    }

    public final MessageDetail createMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    /**
     * Returns i null slots, as the Creator contract requires; nothing is read from a Parcel here.
     */
    public final MessageDetail[] createMessageDetailArray(int i) {
        return new MessageDetail[i];
    }
}
