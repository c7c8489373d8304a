/*
 * Writes messages to logcat at debug level under the tag "DRN".
 */
package com.didi.drn.util

import android.util.Log

object DRNLog {
    /**
     * JvmStatic lets Java callers write DRNLog.log(...) without going through INSTANCE.
     */
    @JvmStatic
    fun log(msg: String) {
        Log.d("DRN", msg)
    }
}
