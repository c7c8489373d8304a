/*
 * The Priority annotation has source retention, so it only marks Int arguments and nothing checks
 * them at run time.
 */
package com.didi.sdk.business.api

/**
 * TTS 播报服务的类型；服务本身是 [TTService]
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
}
