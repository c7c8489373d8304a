/*
 * Receiving end of a Binder callback for a safety keyboard: onTransact unpacks each incoming call
 * and invokes the abstract onKeyboardShow, onKeyboardHide or onKeyboardResult that a subclass
 * implements. asInterface returns the local object when caller and stub share a process, and
 * otherwise wraps the IBinder in a new OnSafetyKeyboardCallbackProxy. One default implementation
 * is kept in a static field on that proxy class.
 */
package com.unionpay.tsmservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnSafetyKeyboardCallbackStub extends Binder implements OnSafetyKeyboardCallback {
    /**
     * Both ends must use this exact string, because enforceInterface rejects a call whose header
     * names a different one.
     */
    private static final String DESCRIPTOR = "com.unionpay.tsmservice.OnSafetyKeyboardCallback";

    public OnSafetyKeyboardCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    public static boolean setDefaultImpl(OnSafetyKeyboardCallback impl) {
        // This check runs before the null check, so once a default is set, even a null argument
        // throws.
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

    public static OnSafetyKeyboardCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
        if (!(localInterface instanceof OnSafetyKeyboardCallback)) {
            return new OnSafetyKeyboardCallbackProxy(binder);
        }
        return (OnSafetyKeyboardCallback) localInterface;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 shows the keyboard, 2 hides it, and 3 passes one int read from data; any other
        // code goes to the Binder superclass.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code != INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // INTERFACE_TRANSACTION is answered with the descriptor alone, without the
                    // no-exception header written below.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                onKeyboardResult(data.readInt());
            } else {
                data.enforceInterface(DESCRIPTOR);
                onKeyboardHide();
            }
        } else {
            data.enforceInterface(DESCRIPTOR);
            onKeyboardShow();
        }
        reply.writeNoException();
        return true;
    }
}
