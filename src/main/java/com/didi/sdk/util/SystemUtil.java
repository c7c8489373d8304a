package com.didi.sdk.util;

import android.content.Context;

import com.peltelin.driver.app.DriverApplication;

/**
 * Device facts read from the app context.
 */
public final class SystemUtil {
    private SystemUtil() {
    }

    /** Screen height in pixels. */
    public static int getScreenHeight() {
        Context context = DriverApplication.getAppContext();
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
