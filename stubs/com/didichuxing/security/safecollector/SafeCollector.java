package com.didichuxing.security.safecollector;

import android.app.ActivityManager;
import android.content.Context;
import java.util.TimeZone;

/**
 * Stand-in for the security SDK's device-info collector: answers from the platform's own APIs.
 */
public final class SafeCollector {

    private SafeCollector() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
