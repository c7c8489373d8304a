/*
 * Tells whether the process currently runs a foreground service, by reading the running services
 * that the platform reports.
 */
package com.didi.sdk.business.api;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Says when the process must be kept although its activities are gone. */
public final class AppLifecycleGuard {
    private static final AppLifecycleGuard INSTANCE = new AppLifecycleGuard();

    public static AppLifecycleGuard getInstance() {
        return INSTANCE;
    }

    /** True while one of the app's own services runs in the foreground. */
    @SuppressWarnings("deprecation")
    public boolean shouldSkipKillDetect() {
        Context ctx = AppHelper.getInstance().getAppContext();
        // Before init, or without an ActivityManager, the answer is false.
        ActivityManager am = ctx == null ? null : (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        for (ActivityManager.RunningServiceInfo s : am.getRunningServices(Integer.MAX_VALUE)) {
            // The pid check keeps only services running in this process, so foreground services of
            // other processes don't count.
            if (s.foreground && s.pid == Process.myPid()) return true;
        }
        return false;
    }
}
