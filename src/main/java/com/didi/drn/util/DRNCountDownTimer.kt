package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

/**
 * Schedules a one-shot countdown that calls [onFinish] once
 * [millisInFuture] milliseconds have elapsed, unless it is cancelled first.
 */
abstract class DRNCountDownTimer(private val millisInFuture: Long) {
    /**
     * boolean representing if the timer was cancelled
     */
    private var cancelled = false
    /**
     * Elapsed-realtime millis when the countdown should stop.
     */
    private var stopTimeInFuture: Long = 0

    /**
     * Callback fired when the time is up.
     */
    abstract fun onFinish()
    /**
     * Cancel the countdown.
     */
    @Synchronized
    fun cancel() {
        cancelled = true
        mHandler.removeMessages(MSG)
    }
    /**
     * Start the countdown.
     */
    @Synchronized
    fun start(): DRNCountDownTimer {
        cancelled = false
        // A zero or negative duration calls onFinish at once, on the calling thread and under this
        // lock, with no message posted.
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }
    /**
     * Handler() binds to the Looper of the thread constructing this timer, so onFinish runs there
     * and that thread must have a Looper.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@DRNCountDownTimer) {
                // cancel() drops queued messages; this flag stops one already dispatched.
                if (cancelled) {
                    return
                }
                val millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime()
                Log.d("TAG", "handleMessage() called" + msg + Thread.currentThread())
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }

    companion object {
        private const val MSG = 1
    }
}
