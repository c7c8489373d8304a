/*
 * Gives one time source, shared by all callers, whose base is fixed when this object is first
 * initialized.
 */
package com.didi.sdk.business.api

import android.os.SystemClock

/**
 * App-wide config values; the time provider gives the clock that boom ranges and other server times
 * are compared with.
 */
object ConfigService {
    @JvmStatic
    fun getInstance() = this

    val timeProvider = TimeProvider()

    /**
     * Wall time taken once, then advanced by the monotonic clock, so a user changing the device
     * clock does not move it.
     */
    class TimeProvider {
        private val baseMillis = System.currentTimeMillis()
        private val baseElapsed = SystemClock.elapsedRealtime()

        // With a base of 1,000,000 ms at elapsed 5,000 ms and elapsed now 65,000 ms, the result is
        // (1,000,000 + 60,000) / 1000 = 1060 s. Integer division drops the fraction.
        fun currentTimeInSeconds(): Long = (baseMillis + SystemClock.elapsedRealtime() - baseElapsed) / 1000
    }
}
