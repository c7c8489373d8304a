/*
 * Reads device values from the driver application's context; getScreenHeight looks the display
 * metrics up again on every call.
 */
package com.didi.sdk.util;

import com.peltelin.driver.app.DriverApplication;

/**
 * Device facts read from the app context.
 */
public final class SystemUtil {
    private SystemUtil() {
    }

    /** Screen height in pixels. */
    public static int getScreenHeight() {
        return DriverApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }
}
