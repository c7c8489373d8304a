package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for TransactionDetail. The Object-returning interface methods delegate to
 * the typed helpers below.
 */
final class TransactionDetailCreator implements Parcelable.Creator {
    TransactionDetailCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createTransactionDetailArray(size);
    }

    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * Returns an array of size null slots for the caller to fill, as the Creator contract requires.
     */
    public final TransactionDetail[] createTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }
}
