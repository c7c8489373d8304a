package com.didi.sdk.foundation.core.audiorecorder.api

import java.util.ServiceLoader

/**
 * 录音服务入口：转发给 SPI 注册的 [AudioRecordServiceProvider] 实现
 */
class AudioRecorderManager private constructor(provider: AudioRecordServiceProvider) :
    AudioRecordServiceProvider by provider {

    companion object {
        private val sInstance by lazy {
            AudioRecorderManager(ServiceLoader.load(AudioRecordServiceProvider::class.java).first())
        }

        @JvmStatic
        fun getInstance(): AudioRecorderManager = sInstance
    }
}
