package com.peltelin.driver.order_serving.voiceassistant.ninetyonebdylfeoeb

/**
 * fetchPcm16kVoiceFrame may return null, so each frame needs a check before use.
 */
interface IVoiceDataSource {
    /**
     * 获取一帧 16k 采样率的 PCM 数据
     * @return 一帧 PCM 数据，可能为 null
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?

    /**
     * 开始获取 PCM 数据
     */
    fun start()

    /**
     * 停止获取 PCM 数据
     */
    fun stop()
}
