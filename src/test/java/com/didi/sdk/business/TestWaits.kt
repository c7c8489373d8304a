/*
 * A polling wait that runs due main-looper work between checks, for conditions set by background
 * threads.
 */
@file:JvmName("TestWaits")

package com.didi.sdk.business

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's posted work until [cond] holds; fails after 500 tries 10 ms apart. */
fun waitFor(cond: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
