/*
 * Turns Parcel data back into SeAppDetail objects for the Parcelable framework. Each untyped
 * Creator override delegates to a typed method, and the SeAppDetail constructor consumes the
 * Parcel.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    SeAppDetailCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createSeAppDetailArray(size);
    }

    public final SeAppDetail createSeAppDetail(Parcel parcel) {
        // Reading order is fixed by the SeAppDetail constructor and has to mirror the write order
        // used when parcelling.
        return new SeAppDetail(parcel);
    }

    /**
     * Returns an array of size null slots, as the Creator contract requires.
     */
    public final SeAppDetail[] createSeAppDetailArray(int size) {
        return new SeAppDetail[size];
    }
}
