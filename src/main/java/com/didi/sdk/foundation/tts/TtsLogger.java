/*
 * Static logcat wrapper with a fixed tag; the private constructor stops instances, and error logs
 * the throwable's stack trace too.
 */
package com.didi.sdk.foundation.tts;

import android.util.Log;

/**
 * TTS 模块日志
 */
public final class TtsLogger {
    private static final String TAG = "TtsLogger";

    private TtsLogger() {
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
