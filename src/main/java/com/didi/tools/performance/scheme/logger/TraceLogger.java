/*
 * Singleton that writes each message to Logcat at debug level under the caller's tag.
 */
package com.didi.tools.performance.scheme.logger;

import android.util.Log;

/**
 * The speed monitor's log.
 */
public final class TraceLogger {
    private static final TraceLogger INSTANCE = new TraceLogger();

    public static TraceLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
