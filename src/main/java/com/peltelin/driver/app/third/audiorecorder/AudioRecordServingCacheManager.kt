/*
 * Starts the recorder for a start type unless VoiceCollectCheckManager intercepts that type; calls
 * that get through are logged with the type.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager

/**
 * 司乘录音启动入口：om_audio 录音中时推迟到其结束
 */
object AudioRecordServingCacheManager {

    fun startRecord(@AudioRecordServingStartType type: String) {
        if (VoiceCollectCheckManager.voiceCollectIntercept(type)) return
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> startRecord: $type")
        AudioRecorderManager.getInstance().startRecord()
    }
}
