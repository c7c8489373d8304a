/*
 * Static facade over the TTService and RequestEnvService singletons, each fetched lazily on first
 * use and then kept in the companion object. The DMC and trip playback entry points forward the
 * same five arguments to one playTts call and return its Int result. Cancelling takes an Int task
 * id, and the driver URL is read from the request environment on each call.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

/**
 * SPI依赖API
 */
class SpiDepsApi {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so getInstance runs once even under concurrent
         * first access; if it throws, the next access tries again.
         */
        private val ttsServiceDelegate = lazy { TTService.getInstance() }

        private val reqEnvDelegate = lazy { RequestEnvService.getInstance() }

        private fun getTtsService(): TTService = ttsServiceDelegate.value

        private fun getReqEnv(): RequestEnvService = reqEnvDelegate.value

        /**
         * DMC模块调用此方法播放Tts
         */
        @JvmStatic
        fun playTtsFromDmc(
                voiceData: ByteArray,
                @TTServiceProvider.Priority priority: Int,
                listener: TTServiceProvider.Listener,
                msgId: String,
                extInfo: String?
        ): Int {
            return getTtsService().playTts(
                    voiceData,
                    priority,
                    listener,
                    msgId,
                    extInfo
            )
        }

        /**
         * 取消播放
         */
        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the TTService instance directly on each call rather than through the lazy
            // delegate used by the play methods.
            return TTService.getInstance().cancelTtsTask(taskId)
        }

        /**
         * 获取V1版本driver接口地址
         */
        @JvmStatic
        fun getApiV1DriverUrl() = getReqEnv().apiV1DriverUrl

        /**
         * 行程模块调用此方法播放Tts
         */
        @JvmStatic
        fun playTtsFromTrip(
                voiceData: ByteArray,
                @TTServiceProvider.Priority priority: Int,
                listener: TTServiceProvider.Listener,
                msgId: String,
                extInfo: String?
        ): Int {
            // Same call as playTtsFromDmc; the two entry points differ only in which module calls
            // them.
            return getTtsService().playTts(
                    voiceData,
                    priority,
                    listener,
                    msgId,
                    extInfo
            )
        }

    }

}
