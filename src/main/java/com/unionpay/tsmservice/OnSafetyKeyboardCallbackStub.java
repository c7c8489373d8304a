package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receives keyboard show, hide and result events over Binder and dispatches them to the three
 * abstract callbacks.
 */
public abstract class OnSafetyKeyboardCallbackStub extends Binder implements OnSafetyKeyboardCallback {
    private static final String DESCRIPTOR = "com.unionpay.tsmservice.OnSafetyKeyboardCallback";

    public OnSafetyKeyboardCallbackStub() {
        // Registering under DESCRIPTOR lets asInterface return this object itself to same-process
        // callers instead of wrapping it in a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    public static boolean setDefaultImpl(OnSafetyKeyboardCallback impl) {
        // A second call throws even when impl is null; null is rejected with false only while no
        // default is set.
        if (OnSafetyKeyboardCallbackProxy.defaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
        } else if (impl == null) {
            return false;
        } else {
            OnSafetyKeyboardCallbackProxy.defaultImpl = impl;
            return true;
        }
    }

    public static OnSafetyKeyboardCallback getDefaultImpl() {
        return OnSafetyKeyboardCallbackProxy.defaultImpl;
    }

    public static OnSafetyKeyboardCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
        if (queryLocalInterface == null || !(queryLocalInterface instanceof OnSafetyKeyboardCallback)) {
            return new OnSafetyKeyboardCallbackProxy(iBinder);
        }
        return (OnSafetyKeyboardCallback) queryLocalInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes 1, 2 and 3 map to show, hide and result (one int); each checks the interface token
        // before reading.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // 1598968902 is Binder.INTERFACE_TRANSACTION
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                onKeyboardResult(parcel.readInt());
            } else {
                parcel.enforceInterface(DESCRIPTOR);
                onKeyboardHide();
            }
        } else {
            parcel.enforceInterface(DESCRIPTOR);
            onKeyboardShow();
        }
        // None of the callbacks return data, so the reply holds only the no-exception marker.
        parcel2.writeNoException();
        return true;
    }
}
