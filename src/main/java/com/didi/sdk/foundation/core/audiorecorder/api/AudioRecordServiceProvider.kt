/*
 * Every method here is also on AudioRecorderManager, whose Kotlin delegation forwards each call
 * unchanged to the loaded implementation. init takes both the recording config and the service
 * config.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/**
 * 录音服务（SPI），实现由 [AudioRecorderManager] 经 ServiceLoader 找到
 */
interface AudioRecordServiceProvider {
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)
    fun isInitialized(): Boolean
    fun isRecording(): Boolean
    fun startRecord()
    fun startRecord(durationInMillis: Long)
    fun stopRecord()
    fun pauseRecord()
    fun registerRecordDurationListener(listener: AudioRecordDurationListener)
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)
    fun registerRecordErrorListener(listener: AudioRecordErrorListener)
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)
    fun registerRecordStateListener(listener: AudioRecordStateListener)
    fun unregisterRecordStateListener(listener: AudioRecordStateListener)
    fun registerRecordUploadListener(listener: AudioRecordUploadListener)
    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)
    fun resumeUploadTasks()
    fun sliceAudioFile()
    fun isMicPermissionGranted(): Boolean
    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun checkMicPermission(@AudioScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
    fun requestMicPermission(@AudioScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
