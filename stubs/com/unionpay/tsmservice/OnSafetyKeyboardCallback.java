package com.unionpay.tsmservice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the UnionPay TSM SDK's safety-keyboard callback (AIDL interface).
 */
public interface OnSafetyKeyboardCallback extends IInterface {
    void onKeyboardShow() throws RemoteException;

    void onKeyboardHide() throws RemoteException;

    void onKeyboardResult(int result) throws RemoteException;
}
