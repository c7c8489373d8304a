package com.didichuxing.security.safecollector;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the security SDK's app-info collector: answers from the package manager.
 */
public final class AppInfoCollector {
    private AppInfoCollector() {
    }

    /** The app's version name, or "" when the package can't be read. */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's id: its application id (package name). */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
