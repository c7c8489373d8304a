package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for UpdateInfo. The interface methods forward to the typed helpers below.
 */
final class UpdateInfoCreator implements Parcelable.Creator {
    UpdateInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createUpdateInfoArray(i);
    }

    public final UpdateInfo createUpdateInfo(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    /**
     * Returns an array of i null slots, as the Creator contract requires.
     */
    public final UpdateInfo[] createUpdateInfoArray(int i) {
        return new UpdateInfo[i];
    }
}
