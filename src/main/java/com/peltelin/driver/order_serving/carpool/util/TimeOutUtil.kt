/*
 * Runs a 30-second timeout on the main thread for one network request. If stopTimer is not called
 * first, the stored callback gets an error response with code 9000 and the localized
 * network-timeout message, and a flag records that the timeout fired. startTimer resets that flag
 * and replaces the callback, and getLongTimeOut reads it.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication

class TimeOutUtil {

    companion object {
        const val LONG_TIME_OUT_ERROR_NO = 9000
        /**
         * 30 * 1000 ms = 30 000 ms, which is 30 seconds.
         */
        const val DELAY_TIME = 30 * 1000L
    }

    /**
     * Replaced only by the next startTimer; stopTimer leaves it set.
     */
    private var mCallBack: NetRequestCallback<*>? = null
    private var mLongTimeOut: Boolean = false

    /**
     * Bound to the main looper, so onTimeOut runs on the UI thread whichever thread called
     * startTimer.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so removeCallbacks in stopTimer can match and cancel the
     * posted action.
     */
    private val mAction = Runnable {
        onTimeOut()
    }

    /**
     * 超时处理：回调超时错误并标记已超时
     */
    private fun onTimeOut() {
        val response = BaseNetResponse(
            LONG_TIME_OUT_ERROR_NO,
            DriverApplication.getAppContext().resources.getString(R.string.driver_sdk_network_timeout_error)
        )

        // The error is delivered with a null first argument, and the flag becomes true only after
        // this callback returns.
        mCallBack?.onReceiveError(null, response)
        mLongTimeOut = true
        Logger2.getInstance().info("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }

    /**
     * 启动定时任务
     */
    fun startTimer(callback: NetRequestCallback<*>) {
        mLongTimeOut = false
        mCallBack = callback

        mHandler.postDelayed(mAction, DELAY_TIME)
        Logger2.getInstance().info("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    /**
     * 关闭定时任务
     */
    fun stopTimer() {
        // Cancels only a timeout that has not run yet; if it already ran, the flag stays true
        // until the next startTimer.
        mHandler.removeCallbacks(mAction)
        Logger2.getInstance().info("TimeOutUtil stopTimer() --- ")
    }

    /**
     * 是否已超时
     */
    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

}
