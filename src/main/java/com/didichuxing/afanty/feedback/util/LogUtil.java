/*
 * Writes info and error lines to the Android log, both under the single tag
 * FeedbackConstants.sdkTag.
 */
package com.didichuxing.afanty.feedback.util;

import android.util.Log;

public class LogUtil {
    public static void logInfo(String info) {
        Log.i(FeedbackConstants.sdkTag, info);
    }

    public static void logError(String error) {
        Log.e(FeedbackConstants.sdkTag, error);
    }
}
