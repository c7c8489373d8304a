/*
 * Builds the request parameter maps in three layers. getToken makes a new map with the session
 * token. getPickerParams adds app, device and OS fields to it, and getBaseParams adds city and
 * coordinates on top. Each call returns a new mutable HashMap that the caller owns, so adding to
 * one never changes another.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** The params every request carries, each call a fresh map; and the analytics hosts. */
public final class CommonParams {
    private static final CommonParams INSTANCE = new CommonParams();

    public static CommonParams getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return AppHelper.getInstance().getAppContext();
    }

    public String getOmegaHost() {
        // The omega and mas hosts are fixed strings, not read from any config.
        return "https://omega.example";
    }

    public String getMasHost() {
        return "https://mas.example";
    }

    /** Only the session token. */
    public Map<String, Object> getToken() {
        Map<String, Object> m = new HashMap<>();
        m.put("token", UserInfoStore.getInstance().getToken());
        return m;
    }

    /** The token and who sends: app, device and OS, without the place. */
    public Map<String, Object> getPickerParams() {
        Map<String, Object> m = getToken();
        AppInfoProvider app = AppInfoProvider.getInstance();
        m.put("appid", app.getAppId());
        m.put("appversion", app.getAppVersion());
        m.put("package_name", app.getPackageName());
        m.put("model", DeviceInfoProvider.getInstance().getModel());
        m.put("imei", DeviceInfoProvider.getInstance().getDeviceId());
        m.put("os", "android");
        m.put("osversion", Build.VERSION.RELEASE);
        return m;
    }

    /** The picker params and the driver's city and place. */
    public Map<String, Object> getBaseParams() {
        Map<String, Object> m = getPickerParams();
        CityLocation loc = CityLocation.getInstance();
        // City and coordinates come from three separate CityLocation lookups. Without a fix they
        // are 0, 0.0 and 0.0.
        m.put("city_id", loc.getCityId());
        m.put("lat", loc.getLat());
        m.put("lng", loc.getLng());
        return m;
    }
}
