/*
 * Builds the recorder's business managers from a logger, a login-session adapter and the TTS
 * service. It then initialises AudioRecorderManager with them and registers the record-status push
 * receiver. The passport object is at once a listener on the app's login service and a relay to
 * the listeners the recorder registers, so each login change reaches all of them. Both objects are
 * properties of this singleton and live for the whole process.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import com.didi.sdk.business.api.DriverInfoServiceHolder
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.peltelin.driver.AppBuildInfo
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 司乘录音初始化：把应用的日志、登录会话与 TTS 播报交给录音服务，并接收录音状态推送
 */
object AudioRecorderInitHelper {
    private const val TAG = "AudioRecorder"

    /**
     * log and info both write at info level under the same tag.
     */
    private val logger = object : AudioRecordBizManagers.BizAudioRecordLogger {
        override fun log(msg: String) = Logger2.getInstance().info(TAG, msg)
        override fun info(msg: String) = Logger2.getInstance().info(TAG, msg)
    }

    // 登录会话：登录状态变化转给录音服务的监听
    private val passport = object : AudioRecordBizManagers.BizPassportManager, DriverInfoServiceProvider.LoginStateChangedListener {
        // Copy-on-write, so dispatch can iterate while listeners are added or removed; adding the
        // same listener twice keeps one entry.
        private val listeners = CopyOnWriteArraySet<AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>()
        // Forwards each login change to every registered recorder listener, on the thread that
        // delivered it.
        override fun onLoginStateChanged(isLogin: Boolean) = listeners.forEach { it.onLoginStateChanged(isLogin) }
        override fun registerLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
            listeners.add(listener)
        }
        override fun unregisterLoginStateChangedListener(listener: AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener) {
            listeners.remove(listener)
        }
        // The recorder is given no business id.
        override fun userBusinessId(): String? = null
        // Read from UserInfoStore on each call, like phone and token below, so the values follow
        // sign-in and sign-out.
        override fun userId(): String? = UserInfoStore.getInstance().uid
        override fun userPhone(): String? = UserInfoStore.getInstance().phone
        override fun userToken(): String? = UserInfoStore.getInstance().token
    }

    @JvmStatic
    fun init(app: Application) {
        // Subscribed before the recorder init, so the passport relays login changes from the
        // start.
        DriverInfoServiceHolder.getInstance().addLoginStateChangedListener(passport)
        val managers = AudioRecordBizManagers(passport, ttsService = TTService.getInstance(), bizAudioRecordLogger = logger)
        // Uses a default AudioRecordConfig and the build's debug flag.
        AudioRecorderManager.getInstance().init(AudioRecordConfig(), AudioRecordServiceConfig(app, AppBuildInfo.IS_DEBUG, null, managers))
        // Registered after init, so a record-status push arrives at a recorder that has already
        // been set up.
        PushManager.getInstance().register(OrderServingRecordDmcMsgReceiver())
    }

    /**
     * Lets other recorder code write through the same logger and tag.
     */
    fun log(msg: String) = logger.log(msg)
}
