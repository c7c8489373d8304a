/*
 * Rebuilds NinePatchInfo objects from a Parcel for Android's Parcelable machinery. The untyped
 * createFromParcel and newArray overrides forward to typed helpers, and the NinePatchInfo
 * constructor does all the reading.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    NinePatchInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createNinePatchInfoArray(size);
    }

    public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
        // The constructor must read fields in the same order NinePatchInfo's writeToParcel wrote
        // them, or later values shift.
        return new NinePatchInfo(parcel);
    }

    /**
     * Returns size empty (null) slots, as the Creator contract requires; callers fill them.
     */
    public final NinePatchInfo[] createNinePatchInfoArray(int size) {
        return new NinePatchInfo[size];
    }
}
