/*
 * Each delegate holds only a supplier lambda and mirrors a subset of its manager's calls.
 * MicPermissionChecker takes the passport, online, order and view delegates.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers

/*
 * 业务管理器代理：每次调用时取当前配置的管理器，缺失（null）时不做任何事或返回默认值
 */

class BizLoggerDelegate(private val acquire: () -> AudioRecordBizManagers.BizAudioRecordLogger?) {
    fun log(msg: String) {
        acquire()?.log(msg)
    }

    fun info(msg: String) {
        acquire()?.info(msg)
    }
}

class BizEventTrackerDelegate(private val acquire: () -> AudioRecordBizManagers.BizAudioRecordEventTracker?) {
    fun setContext(context: Context) {
        acquire()?.setContext(context)
    }

    fun initContext(context: Context) {
        acquire()?.initContext(context)
    }

    fun setRecordConfig(config: AudioRecordConfig) {
        acquire()?.setRecordConfig(config)
    }
}

class BizPassportManagerDelegate(private val acquire: () -> AudioRecordBizManagers.BizPassportManager?) {
    /**
     * Each getter calls acquire anew, so reading several values sees whichever manager is current
     * at each read.
     */
    fun userBusinessId(): String? = acquire()?.userBusinessId()
    fun userId(): String? = acquire()?.userId()
    fun userPhone(): String? = acquire()?.userPhone()
    fun userToken(): String? = acquire()?.userToken()
}

/**
 * Carries only its supplier, and mirrors no manager calls, unlike the order delegate.
 */
class BizOnlineStateManagerDelegate(private val acquire: () -> AudioRecordBizManagers.BizOnlineStateManager?)

class BizOrderServingManagerDelegate(private val acquire: () -> AudioRecordBizManagers.BizOrderServingManager?) {
    /**
     * The elvis operator turns a missing manager into false, matching the null serving order from
     * getServingOrder.
     */
    fun isOrderServing(): Boolean = acquire()?.isOrderServing() ?: false
    fun getServingOrder(): AudioRecordBizManagers.BizOrderServingManager.BizOrder? = acquire()?.getServingOrder()
}

class BizViewServiceDelegate(private val acquire: () -> AudioRecordBizManagers.BizViewService?)

class BizTtsServiceDelegate(private val acquire: () -> AudioRecordBizManagers.TtsService?) {
    /**
     * With no TTS service set, register does nothing, so a listener added then is never attached
     * later.
     */
    fun register(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        acquire()?.registerTtsListener(listener)
    }

    fun unregister(listener: AudioRecordBizManagers.TtsService.TtsListener) {
        acquire()?.unregisterTtsListener(listener)
    }
}

class BizAudioUploaderDelegate(private val acquire: () -> AudioRecordBizManagers.BizAudioUploader?)
