/*
 * Answers each app-info query from a live source on every call: context and top activity from
 * AppHelper, user id and token from UserInfoStore, place from CityLocation, order id from
 * BusinessApi, and build facts from AppBuildInfo. Values such as the user, city or location can
 * therefore change between calls.
 */
package com.peltelin.driver.app.providerdelegate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.didi.sdk.business.api.AppHelper;
import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.CityLocation;
import com.didi.sdk.business.api.UserInfoStore;
import com.didi.sdk.business.api.appinfo.AppInfo;
import com.didi.sdk.business.api.appinfo.ExtraInfo;
import com.peltelin.driver.AppBuildInfo;

import java.util.Locale;
import java.util.UUID;

/** The driver app's AppInfo, registered in META-INF/services for AppInfoManager. */
public final class DriverAppInfo implements AppInfo {
    /** The driver client (ClientType.CLIENT_TYPE_HH). */
    private static final int APP_TYPE_DRIVER = 1;
    /**
     * A random UUID made when the class loads, so every caller in the process sees the same
     * session id and a new process gets a new one.
     */
    private static final String SESSION_ID = UUID.randomUUID().toString();

    @Override public int getAppType() { return APP_TYPE_DRIVER; }
    @Override public Context getAppContext() { return AppHelper.getInstance().getAppContext(); }
    @Override public Activity getActivity() { return AppHelper.getInstance().getTopActivity(); }
    /**
     * Same source as getActivity, so both return the same top activity.
     */
    @Override public Activity getCurrentActivity() { return AppHelper.getInstance().getTopActivity(); }
    @Override public String getAppId() { return AppBuildInfo.APPLICATION_ID; }

    @Override
    public String getAppVersion() {
        Context ctx = getAppContext();
        try {
            // A null context or an unknown package name both give a null version rather than an
            // exception.
            return ctx == null ? null : ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override public String getSource() { return AppBuildInfo.BUILD_TYPE; }
    @Override public boolean isDebug() { return AppBuildInfo.IS_DEBUG; }
    @Override public String getUserId() { return UserInfoStore.getInstance().getUid(); }
    @Override public String getToken() { return UserInfoStore.getInstance().getToken(); }
    /** 1 for a debug build, 0 for release. */
    @Override public int getEnvType() { return AppBuildInfo.IS_DEBUG ? 1 : 0; }
    /**
     * The default locale as a BCP 47 tag, for example en-US; it is read per call, so it follows
     * locale changes.
     */
    @Override public String getLanguage() { return Locale.getDefault().toLanguageTag(); }
    @Override public String getSessionId() { return SESSION_ID; }
    @Override public String getDeviceModel() { return Build.MODEL; }
    @Override public String getCityName() { return CityLocation.getInstance().cityName(); }
    @Override public double getLatitude() { return CityLocation.getInstance().getLat(); }
    @Override public double getLongitude() { return CityLocation.getInstance().getLng(); }

    /**
     * A new ExtraInfo from its no-arg constructor on every call.
     */
    @Override public ExtraInfo getExtra() { return new ExtraInfo(); }

    @Override public String getOrderId() { return BusinessApi.getInstance().getOrderId(); }
}
