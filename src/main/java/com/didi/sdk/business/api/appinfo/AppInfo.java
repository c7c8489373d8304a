/*
 * Declares the app, user, session, device, location and order values that AppInfoManager forwards
 * from whichever implementation ServiceLoader finds.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * AppInfoManager looks up its implementation by this interface type.
 */
@ServiceInterface
public interface AppInfo {

    int getAppType();

    Context getAppContext();

    Activity getActivity();

    Activity getCurrentActivity();

    String getAppId();

    String getAppVersion();

    String getSource();

    boolean isDebug();

    String getUserId();

    String getToken();

    int getEnvType();

    String getLanguage();

    String getSessionId();

    String getDeviceModel();

    String getCityName();

    double getLatitude();

    double getLongitude();

    ExtraInfo getExtra();

    String getOrderId();
}
