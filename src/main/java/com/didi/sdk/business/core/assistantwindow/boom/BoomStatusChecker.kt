/*
 * Turns the server time and the configured boom ranges into a -1/0/1 state for the listener.
 * refreshConfig hops to the main thread. Each check cancels any pending re-check, picks the range
 * covering now and reports a state. It then schedules itself for the next boundary, so checks
 * chain until no range applies.
 */
package com.didi.sdk.business.core.assistantwindow.boom

import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.util.BoomLog
import com.didi.sdk.tools.utils.ThreadUtils

class BoomStatusChecker(private val listener: OnBoomStatusChangeListener) {

    interface OnBoomStatusChangeListener {

        /**
         * @param state -1 when no boom is active or coming up, 0 shortly before a boom range starts,
         * 1 while inside a boom range
         */
        fun onChanged(state: Int)
    }

    private var config: OrderBoomConf? = null
    private val checkBoomStatusTask = Runnable { checkBoomStatus() }

    fun refreshConfig(newValue: OrderBoomConf?) {
        ThreadUtils.runOnMainThread {
            // Uses equality, so a repeated equal config triggers no new check.
            if (config != newValue) {
                config = newValue
                checkBoomStatus()
            }
        }
    }

    private fun checkBoomStatus() {
        // Cancelling first keeps at most one pending check, so a new config replaces the old
        // schedule.
        removeCheckBoomStatusTask()
        val currentServerTime = ConfigService.getInstance().timeProvider.currentTimeInSeconds()
        val latestBoomRange = getLatestBoomRange(currentServerTime)
        val serverTimeDiff = config?.offset ?: 0
        Logger2.getInstance().d(BoomLog.TAG, "range: $latestBoomRange, serverTime: $currentServerTime, diff: $serverTimeDiff")
        if (latestBoomRange == null) {
            listener.onChanged(-1)
            return
        }
        val boomRangeStart = latestBoomRange.start ?: 0
        val boomRangeEnd = latestBoomRange.end ?: 0
        // The pre-boom phase begins `offset` seconds before the range starts
        val realBoomRangeStart = boomRangeStart - serverTimeDiff
        // Example: start 1000, end 1600, offset 300, now 800. Pre-boom begins at 700, so the state
        // is 0 and the next check runs in 200 s (200000 ms).
        if (currentServerTime < realBoomRangeStart) {
            listener.onChanged(-1)
            ThreadUtils.runOnMainThread(checkBoomStatusTask, (realBoomRangeStart - currentServerTime) * 1000)
            return
        }
        if (currentServerTime < boomRangeStart) {
            listener.onChanged(0)
            ThreadUtils.runOnMainThread(checkBoomStatusTask, (boomRangeStart - currentServerTime) * 1000)
            return
        }
        if (currentServerTime < boomRangeEnd) {
            listener.onChanged(1)
            ThreadUtils.runOnMainThread(checkBoomStatusTask, (boomRangeEnd - currentServerTime) * 1000)
            return
        }

        // The range has ended and nothing is rescheduled, so only a later refreshConfig with a
        // different config starts checks again.
        listener.onChanged(-1)
    }

    private fun removeCheckBoomStatusTask() {
        ThreadUtils.removeFromMainThread(checkBoomStatusTask)
    }

    private fun getLatestBoomRange(currentServerTime: Long): OrderBoomConf.BoomRange? {
        val ranges = config?.ranges
        if (ranges.isNullOrEmpty()) return null
        for (index in ranges.indices) {
            val range = ranges[index]
            val previousRange = ranges.getOrNull(index - 1)
            // The first range uses 0 as its previous end, so it matches any time before its own
            // end. With ranges ordered by end, this picks the first range not yet ended.
            val previousRangeEnd = previousRange?.end ?: 0L
            val rangeEnd = range.end ?: 0
            if (previousRangeEnd <= currentServerTime && currentServerTime < rangeEnd) {
                return range
            }
        }
        return null
    }
}
