/*
 * Formats a crash as plain text: a header with the package and version, then the device maker,
 * model and Android release, the current thread's name and the full stack trace.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

/** Builds the text written for a crash. */
public final class CrashUtil {
    private CrashUtil() {
    }

    /** The app's package and version, the device and OS, the thread and the stack trace. */
    public static String createCrashMessage(Context context, Throwable crash) {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Reads as versionName(longVersionCode); when the lookup throws, the header simply has
            // no version.
            version = pi.versionName + "(" + pi.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException ignored) {
            // version stays empty
        }
        // Names the calling thread, which is the crashed one only when this is called from it.
        return "crash in " + context.getPackageName() + " " + version
                + "\ndevice: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + "\nthread: " + Thread.currentThread().getName()
                + "\n" + Log.getStackTraceString(crash);
    }
}
