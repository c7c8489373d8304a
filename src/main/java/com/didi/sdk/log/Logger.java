/*
 * Logcat writer bound to one tag at construction.
 */
package com.didi.sdk.log;

import android.util.Log;

import java.util.Locale;

/**
 * Logcat logger of one tag; messages are format strings.
 */
public final class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void info(String msg, Object... args) {
        // Without args the message is logged as is, so a literal % needs no escaping; with args it
        // is formatted in the default locale.
        Log.i(tag, args == null || args.length == 0 ? msg : String.format(Locale.getDefault(), msg, args));
    }
}
