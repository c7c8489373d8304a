package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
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
        return ctx == null ? "" : ctx.getPackageName();
    }

    /** The manifest's application meta-data "company_id", "" when not set. */
    public String getCompanyId() {
        Context ctx = AppHelper.getInstance().getAppContext();
        if (ctx == null) return "";
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Bundle md = ai.metaData;
            Object v = md == null ? null : md.get("company_id");
            return v == null ? "" : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
