package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for NinePatchInfo. The Object-returning interface methods delegate to the
 * typed helpers below.
 */
final class NinePatchInfoCreator implements Parcelable.Creator {
    NinePatchInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createNinePatchInfoArray(i);
    }

    public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    /**
     * Returns i empty (null) slots, as the Creator contract requires; callers fill them.
     */
    public final NinePatchInfo[] createNinePatchInfoArray(int i) {
        return new NinePatchInfo[i];
    }
}
