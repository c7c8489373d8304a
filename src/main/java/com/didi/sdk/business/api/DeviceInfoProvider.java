/*
 * Reports device facts straight from the platform on each call and caches nothing.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The device the app runs on. */
public final class DeviceInfoProvider {
    private static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    public static DeviceInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getModel() {
        return Build.MODEL;
    }

    /** The system's Android id, "" without a context. */
    public String getDeviceId() {
        Context ctx = AppHelper.getInstance().getAppContext();
        // A missing context and a null setting both end as "", so callers always get a non-null
        // id.
        String id = ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
