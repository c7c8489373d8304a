package com.peltelin.driver.order_serving.voiceassistant.ninetyonebdylfeoeb

/**
 * Callers may pass null for processId, for hotwordList, or for any single hotword in it.
 */
interface IAssistantRecognizeTask : IRecognizeTask {
    /**
     * 运行 ASR
     * @param waveDataFrameTimestampOf60msList 时间戳
     * @param processId 流程 id
     * @param priority 识别优先级
     * @param duration 识别时长
     * @param robotId 机器人 id
     * @param hotwordList 热词列表
     */
    fun startAsr(waveDataFrameTimestampOf60msList: Long, processId: String?, priority: Int, duration: Int, robotId: Int, hotwordList: List<String?>?)
}
