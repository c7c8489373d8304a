/*
 * Static info-level logcat writer; a null message is logged as the text null.
 */
package com.sdk.poibase;

import android.util.Log;

/**
 * Debug log of the POI base (logcat).
 */
public final class DLog {
    private DLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
