package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.peltelin.driver.AppBuildInfo
import com.peltelin.driver.app.third.audiorecorder.push.OrderServingRecordDmcMsgReceiver

/**
 * 司乘录音初始化：把应用的日志与 TTS 播报交给录音服务，并接收录音状态推送
 */
object AudioRecorderInitHelper {
    private const val TAG = "AudioRecorder"

    private val logger = object : AudioRecordBizManagers.BizAudioRecordLogger {
        override fun log(msg: String) = Logger2.getInstance().log(TAG, msg)
        override fun info(msg: String) = Logger2.getInstance().info(TAG, msg)
    }

    @JvmStatic
    fun init(app: Application) {
        val managers = AudioRecordBizManagers(ttsService = TTService.getInstance(), bizAudioRecordLogger = logger)
        AudioRecorderManager.getInstance().init(AudioRecordConfig(), AudioRecordServiceConfig(app, AppBuildInfo.IS_DEBUG, null, managers))
        PushManager.getInstance().register(OrderServingRecordDmcMsgReceiver())
    }

    fun log(msg: String) = logger.log(msg)
}
