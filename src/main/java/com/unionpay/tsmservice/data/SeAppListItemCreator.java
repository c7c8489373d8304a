package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for SeAppListItem; the untyped overrides required by the interface delegate
 * to the typed helpers below.
 */
final class SeAppListItemCreator implements Parcelable.Creator {

    /**
     * Create a SeAppListItem object from Parcel.
     *
     * @param in Parcel to create SeAppListItem object.
     * @return SeAppListItem object.
     */
    public final SeAppListItem createSeAppListItem(Parcel in) {
        return new SeAppListItem(in);
    }

    /**
     * Create a SeAppListItem array of the given size.
     *
     * @param size Size of the array.
     * @return SeAppListItem array.
     */
    public final SeAppListItem[] createSeAppListItemArray(int size) {
        return new SeAppListItem[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return createSeAppListItem(in);
    }

    @Override
    public final Object[] newArray(int size) {
        // The returned array's elements all start as null.
        return createSeAppListItemArray(size);
    }
}
