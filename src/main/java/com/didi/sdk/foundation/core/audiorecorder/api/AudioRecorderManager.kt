/*
 * Delegates the whole provider interface to the implementation ServiceLoader returns. The lazy
 * singleton loads it on the first getInstance call, and Kotlin's default lazy runs that load once
 * across threads.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * 录音服务入口：转发给 SPI（META-INF/services）注册的 [AudioRecordServiceProvider] 实现
 */
class AudioRecorderManager private constructor(provider: AudioRecordServiceProvider) :
    AudioRecordServiceProvider by provider {

    companion object {
        private val sInstance by lazy {
            AudioRecorderManager(ServiceLoader.load(AudioRecordServiceProvider::class.java).get())
        }

        @JvmStatic
        fun getInstance(): AudioRecorderManager = sInstance
    }
}
