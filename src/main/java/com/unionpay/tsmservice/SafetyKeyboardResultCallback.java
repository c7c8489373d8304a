/*
 * Binder callback interface whose one method delivers an int result.
 */
package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

public interface SafetyKeyboardResultCallback extends IInterface {
    void onResult(int result) throws RemoteException;
}
