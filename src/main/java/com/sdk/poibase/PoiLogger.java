/*
 * Sends each line to a file Logger, made lazily on first use from the app's files directory, and
 * to logcat, formatted in the default locale.
 */
package com.sdk.poibase;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.peltelin.driver.app.DriverApplication;

import java.util.Locale;

/**
 * The POI base's log: each line goes to logcat and, through FileLogger, to the day's file in the
 * app's files directory.
 */
public final class PoiLogger {
    private static Logger fileLogger;

    private PoiLogger() {
    }

    private static synchronized Logger fileLogger() {
        Context context = DriverApplication.getAppContext();
        // Before the app context exists, no file logger is made and lines reach logcat only; each
        // later call tries again.
        if (fileLogger == null && context != null) {
            fileLogger = new FileLogger(context.getFilesDir());
        }
        return fileLogger;
    }

    public static void i(String tag, String format, Object... args) {
        Logger logger = fileLogger();
        if (logger != null) {
            logger.info("[" + tag + "] " + format, args);
        }
        try {
            Log.i(tag, String.format(Locale.getDefault(), format, args));
        } catch (RuntimeException e) {
            // A format that does not fit its args is logged as the raw format.
            Log.i(tag, format);
        }
    }
}
