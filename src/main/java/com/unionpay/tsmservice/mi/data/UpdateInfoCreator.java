/*
 * Supplies the Parcelable.Creator for UpdateInfo. The Object-typed overrides call typed helpers,
 * and the helpers either construct an UpdateInfo straight from the Parcel or allocate an empty
 * array.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    UpdateInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createUpdateInfoArray(size);
    }

    public final UpdateInfo createUpdateInfo(Parcel parcel) {
        // Whatever the UpdateInfo constructor reads must match, field for field and in order, what
        // was written.
        return new UpdateInfo(parcel);
    }

    /**
     * Returns an array of size null slots, as the Creator contract requires.
     */
    public final UpdateInfo[] createUpdateInfoArray(int size) {
        return new UpdateInfo[size];
    }
}
