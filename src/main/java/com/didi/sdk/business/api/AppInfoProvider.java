/*
 * Combines the registered app info with values read from the Application and its manifest,
 * returning "" where nothing is available.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.didi.sdk.business.api.appinfo.AppInfoManager;

/** The app's identity: ids and version from the registered AppInfo, package and company from the app. */
public final class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return AppInfoManager.getInstance().getAppId();
    }

    public String getAppVersion() {
        return AppInfoManager.getInstance().getAppVersion();
    }

    public String getPackageName() {
        Context ctx = AppHelper.getInstance().getAppContext();
        // "" before AppHelper.init.
        return ctx == null ? "" : ctx.getPackageName();
    }

    /** The manifest's application meta-data "company_id", "" when not set. */
    public String getCompanyId() {
        return meta("company_id");
    }

    /** The manifest's application meta-data under key, "" when not set. */
    static String meta(String key) {
        Context ctx = AppHelper.getInstance().getAppContext();
        if (ctx == null) return "";
        try {
            // GET_META_DATA is needed, or metaData is always null. An application with no
            // meta-data also gives null here.
            Bundle md = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object v = md == null ? null : md.get(key);
            // Non-string values are turned into text, so an integer meta-data value of 42 gives
            // "42".
            return v == null ? "" : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup of the app's own package failing gives "" rather than an exception.
            return "";
        }
    }
}
