/*
 * Unmarshals AppStatus values from a Parcel: createFromParcel calls the AppStatus(Parcel)
 * constructor, and newArray supplies a typed, null-filled array of the requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppStatusCreator implements Parcelable.Creator {

    public final AppStatus createAppStatus(Parcel in) {
        return new AppStatus(in);
    }

    public final AppStatus[] createAppStatusArray(int size) {
        return new AppStatus[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        return createAppStatus(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return createAppStatusArray(size);
    }
}
