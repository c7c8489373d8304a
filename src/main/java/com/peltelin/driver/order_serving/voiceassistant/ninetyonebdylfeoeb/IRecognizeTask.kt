/*
 * Describes a speech recognition task that init prepares and returns as an IRecognizeTask,
 * cancelRecognizeTask stops with or without a callback, and release frees.
 */
package com.peltelin.driver.order_serving.voiceassistant.ninetyonebdylfeoeb

interface IRecognizeTask {
    /**
     * 释放IRecognizeTask
     */
    fun release()

    /**
     * 停止语音识别任务
     * @param needCallback 是否需要回调
     */
    fun cancelRecognizeTask(needCallback: Boolean)

    /**
     * 初始化IRecognizeTask
     */
    fun init(): IRecognizeTask
}
