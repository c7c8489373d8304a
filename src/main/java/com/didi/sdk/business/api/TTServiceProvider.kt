package com.didi.sdk.business.api

/**
 * TTS 播报服务：播放已合成的语音数据，返回任务 id
 */
interface TTServiceProvider {

    /** 播报优先级：数值大的先播，同优先级按先后 */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class Priority

    interface Listener {
        fun onStart(taskId: Int)

        /** 播完、播放失败或被取消 */
        fun onStop(taskId: Int)
    }

    fun playTts(voiceData: ByteArray, @Priority priority: Int, listener: Listener, msgId: String, extInfo: String?): Int

    fun cancelTtsTask(taskId: Int)
}
