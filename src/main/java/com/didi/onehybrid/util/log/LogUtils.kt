/*
 * Writes debug-level logcat messages under the caller's tag.
 */
package com.didi.onehybrid.util.log

import android.util.Log

object LogUtils {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
