/*
 * Declares the callback that receives true on login and false on logout.
 */
package com.didi.sdk.business.api;

/** The driver-info service's types; {@link DriverInfoServiceHolder} is the app's service. */
public interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
