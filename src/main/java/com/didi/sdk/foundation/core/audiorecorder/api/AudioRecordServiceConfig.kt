/*
 * Describes what the recording service is given at init: the context, a flag, the current page and
 * the caller's managers. Each manager is an interface the caller implements or leaves null, and
 * BizDelegates wraps each one behind a supplier read on every call. As data classes, two configs
 * are equal only when context, flag, page and managers all match. The managers compare field by
 * field, and each manager object compares by its own equals, so a new page alone makes a config
 * unequal.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * 录音服务配置；相等的配置不会重复初始化。serviceFlag 为调试开关
 */
data class AudioRecordServiceConfig(
    val context: Context,
    val serviceFlag: Boolean = false,
    val curPage: FragmentActivity? = null,
    val bizManagers: AudioRecordBizManagers? = null
) {

    /**
     * 业务方提供的管理器与服务，缺少的为 null
     */
    data class AudioRecordBizManagers(
        val bizPassportManager: BizPassportManager? = null,
        val bizOnlineStateManager: BizOnlineStateManager? = null,
        val bizOrderServingManager: BizOrderServingManager? = null,
        val ttsService: TtsService? = null,
        val bizAudioRecordEventTracker: BizAudioRecordEventTracker? = null,
        val bizAudioRecordLogger: BizAudioRecordLogger? = null,
        val bizViewService: BizViewService? = null,
        val bizAudioUploader: BizAudioUploader? = null
    ) {
        /**
         * Covers login state and user identity. BizPassportManagerDelegate returns null for every
         * identity value when no manager is set.
         */
        interface BizPassportManager {
            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)
            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)
            fun userBusinessId(): String?
            fun userId(): String?
            fun userPhone(): String?
            fun userToken(): String?

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)
            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        /**
         * Covers order state. BizOrderServingManagerDelegate treats a missing manager as no order
         * in service, returning false and a null order.
         */
        interface BizOrderServingManager {
            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)
            fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener)
            fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener)
            fun isOrderServing(): Boolean
            fun getServingOrder(): BizOrder?

            interface BizOrder {
                fun orderId(): String?
                fun businessLineId(): String?
                fun isRecordAllowed(): Boolean
                /** 行程结束后仍需录音的时长（毫秒） */
                fun targetRecordDuration(): Long
                fun isPoolOrder(): Boolean
                fun isOrderEnded(): Boolean
                fun isTripEnded(): Boolean
            }

            /**
             * Reported at travel start and end. The end passes the order, which may be null.
             */
            interface TravelServingStateChangedListener {
                fun onTravelBegin()
                fun onTravelEnd(order: BizOrder?)
            }

            /**
             * Unlike onTravelEnd, this always receives a non-null order.
             */
            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }
        }

        /**
         * BizTtsServiceDelegate only forwards register and unregister, and does nothing when no
         * TTS service is set.
         */
        interface TtsService {
            fun registerTtsListener(listener: TtsListener)
            fun unregisterTtsListener(listener: TtsListener)

            interface TtsListener {
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)
                fun onTtsStop(taskId: Int)
            }
        }

        interface BizAudioRecordEventTracker {
            fun setContext(context: Context)
            fun initContext(context: Context)
            fun setRecordConfig(config: AudioRecordConfig)
        }

        interface BizAudioRecordLogger {
            fun log(msg: String)
            fun info(msg: String)
        }

        /**
         * These are marker interfaces with no members, and their delegates only hold the supplier.
         */
        interface BizViewService

        interface BizAudioUploader
    }
}
