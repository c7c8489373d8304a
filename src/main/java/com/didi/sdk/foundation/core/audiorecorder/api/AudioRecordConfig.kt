package com.didi.sdk.foundation.core.audiorecorder.api

/**
 * 录音配置：录音文件所在目录（应用私有目录下的目录名）
 */
data class AudioRecordConfig(val recordDirName: String = "audio_record")
