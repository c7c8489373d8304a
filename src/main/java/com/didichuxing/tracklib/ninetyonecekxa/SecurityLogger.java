/*
 * Wraps android.util.Log so that each message is written only when TrackerUtils.isLogEnabled()
 * returns true, and that check is repeated on every call. The one-argument methods use the tag
 * "SecurityChecker". error delegates to errorWithThrowable with a null throwable.
 */
package com.didichuxing.tracklib.ninetyonecekxa;

import android.util.Log;

public class SecurityLogger {
    private static final String TAG = "SecurityChecker";

    public static void verbose(String str) {
        verbose(TAG, str);
    }

    public static void verbose(String tag, String str) {
        if (TrackerUtils.isLogEnabled()) {
            Log.v(tag, str);
        }
    }

    public static void info(String str) {
        info(TAG, str);
    }

    public static void info(String tag, String str) {
        if (TrackerUtils.isLogEnabled()) {
            Log.i(tag, str);
        }
    }

    public static void debug(String str) {
        debug(TAG, str);
    }

    public static void debug(String tag, String str) {
        if (TrackerUtils.isLogEnabled()) {
            Log.d(tag, str);
        }
    }

    public static void error(String tag, String errorMessage) {
        errorWithThrowable(tag, errorMessage, null);
    }

    public static void errorWithThrowable(String tag, String errorMessage, Throwable e) {
        if (TrackerUtils.isLogEnabled()) {
            // When the throwable is null, Log.e writes the message with no stack trace.
            Log.e(tag, errorMessage, e);
        }
    }
}
