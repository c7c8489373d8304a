/*
 * Holds back a driver-passenger recording start while the om_audio recorder is busy, then starts
 * it once that recorder finishes. voiceCollectIntercept checks a remote toggle and both recorders'
 * states. On interception it registers a finish listener that calls
 * AudioRecordServingCacheManager.startRecord with the same trigger type. Both the hold-back and
 * the delayed start are tracked.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.didi.security.onesdk.OmAudioRecorder

object VoiceCollectCheckManager {

    /**
     * Interception runs only while this named remote toggle allows it.
     */
    private fun getVoiceCollectCheckApolloToggles(): Boolean {
        return ToggleService.getInstance()
                .getToggle("hhdriver_voice_collect_check_logic_control", false)
                .isAllow()
    }

    /**
     * 拦截startRecord，om_audio录音中，暂不启动音频上报
     * om_audio录音结束后，手动触发audioRecorder.startRecord
     *
     * @return true:拦截录音  false:不拦截录音
     */
    fun voiceCollectIntercept(@AudioRecordServingStartType type: String): Boolean {
        // With the toggle off, a start is never held back.
        if (!getVoiceCollectCheckApolloToggles()) {
            return false
        }
        val isClientRecording = AudioRecorderManager.getInstance().isRecording()
        // 当om_audio正在录音 且音频上报不是录音中时，拦截startRecord
        if (!isClientRecording && OmAudioRecorder.isRecording()) {
            AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> serving not recording && " +
                    "onesdk audio is recording, startRecord delay： $type" +
                    "，wait onesdk audio finish, then start record")
            trackEvent(0)
            // The trigger type is captured here, so the delayed start reports the same reason.
            OmAudioRecorder.setOnRecordFinishListener { // om_audio录音停止
                // 延时处理录音开始逻辑
                startDelayedRecord(type)
            }

            // True tells the caller to skip its own start, because the listener performs it later.
            return true
        } else {
            return false
        }
    }

    /**
     * om_audio录音结束，开启录音
     */
    private fun startDelayedRecord(type: String) {
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
        trackEvent(1)
        AudioRecordServingCacheManager.startRecord(type)

    }

    /**
     * finished is 0 on interception and 1 on the delayed start; om_audio status is read at send
     * time.
     */
    private fun trackEvent(finished: Int) {
        val map = HashMap<String, Any>()
        map["voice_collect_finished"] = finished // 0:未结束  1:已结束
        map["voice_collect_status"] = if (OmAudioRecorder.isRecording()) 1 else 0 //0:空闲 1:工作中
        OmegaTracker.getInstance().trackEvent("tech_voice_collect_check", map)
    }
}
