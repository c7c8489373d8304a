/*
 * Writes SDK messages to logcat at debug level under the tag DFBaseSdk.
 */
package com.ralterix.dfbasesdk.utils;

import android.util.Log;

public final class SdkLogger {
    private SdkLogger() {
    }

    public static void log(String msg) {
        Log.d("DFBaseSdk", msg);
    }
}
