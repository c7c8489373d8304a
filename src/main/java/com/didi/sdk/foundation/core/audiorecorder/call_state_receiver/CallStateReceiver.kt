/*
 * Reports whether a phone call is ringing or active by reading TelephonyManager's call state. It
 * falls back to a stored state when no service is available or the read throws.
 */
package com.didi.sdk.foundation.core.audiorecorder.call_state_receiver

import android.content.Context
import android.telephony.TelephonyManager
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.peltelin.driver.util.NetworkUtil

/**
 * 用于接收电话事件
 *
 */
class CallStateReceiver {
    companion object {
        /**
         * Fallback state, starting as idle, used when the system service cannot be queried.
         */
        private var currCallState: Int = TelephonyManager.CALL_STATE_IDLE

        /**
         * 检查是否正在打电话
         *
         */
        fun isCalling(context: Context?): Boolean {
            // A null context gives a null service, so the result comes from currCallState.
            val telephonyService = context?.applicationContext?.run {
                NetworkUtil.getSystemService(this, Context.TELEPHONY_SERVICE)
            }
            var callState = currCallState

            if (telephonyService is TelephonyManager) {
                try {
                    // Reading the call state can throw, for example without phone-state
                    // permission; the exception is swallowed and the fallback kept.
                    callState = telephonyService.callState
                    AudioRecordBizHolder.logger.info("CallStateReceiver -> 通话状态：$callState")
                } catch (e: Exception) {
                }
            }

            // Only OFFHOOK and RINGING count as calling; IDLE returns false.
            return (callState == TelephonyManager.CALL_STATE_OFFHOOK || callState == TelephonyManager.CALL_STATE_RINGING)
        }
    }

}
