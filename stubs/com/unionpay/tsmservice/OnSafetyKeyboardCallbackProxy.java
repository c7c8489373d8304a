package com.unionpay.tsmservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the UnionPay TSM SDK's AIDL proxy: sends codes 1/2/3 (show, hide, result) to the remote
 * binder, or to [defaultImpl] when the remote doesn't handle them.
 */
class OnSafetyKeyboardCallbackProxy implements OnSafetyKeyboardCallback {
    static final String DESCRIPTOR = "com.unionpay.tsmservice.OnSafetyKeyboardCallback";
    static OnSafetyKeyboardCallback defaultImpl;

    private final IBinder remote;

    OnSafetyKeyboardCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private boolean transact(int code, Integer value) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (value != null) {
                data.writeInt(value);
            }
            boolean handled = remote.transact(code, data, reply, 0);
            if (handled) {
                reply.readException();
            }
            return handled || defaultImpl == null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onKeyboardShow() throws RemoteException {
        if (!transact(1, null)) {
            defaultImpl.onKeyboardShow();
        }
    }

    @Override
    public void onKeyboardHide() throws RemoteException {
        if (!transact(2, null)) {
            defaultImpl.onKeyboardHide();
        }
    }

    @Override
    public void onKeyboardResult(int result) throws RemoteException {
        if (!transact(3, result)) {
            defaultImpl.onKeyboardResult(result);
        }
    }
}
