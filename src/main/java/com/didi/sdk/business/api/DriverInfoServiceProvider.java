package com.didi.sdk.business.api;

/** The driver-info service's contract; {@link DriverInfoServiceHolder} is the app's one. */
public interface DriverInfoServiceProvider {
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    String getCarLevel();

    String getRegisteredCity();

    String getPid();
}
