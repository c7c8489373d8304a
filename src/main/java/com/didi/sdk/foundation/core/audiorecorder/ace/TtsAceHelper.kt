/*
 * Feeds TTS audio chunks into the shared MultiProcessRecorder and clears it when the current TTS
 * task stops. doInit must run first: it initialises the recorder and then registers this listener.
 * deInit unregisters the listener before clearing and releasing the recorder. Each write or clear
 * waits transferDelay milliseconds and is then posted once more through ThreadHelper before it
 * reaches the recorder. currTaskId and canceledTaskId decide which start and stop callbacks take
 * effect.
 */
package com.didi.sdk.foundation.core.audiorecorder.ace

import com.didi.sdk.audiorecorder.service.multiprocess.recorder.MultiProcessRecorder
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.tools.utils.ThreadHelper

/**
 * 收听外放的语音帮助类
 *
 */
class TtsAceHelper(private val ttsService: BizTtsServiceDelegate) : TtsListener {
    /**
     * Holds the id of the last task that was stopped while it was current; onTtsStart ignores
     * chunks carrying this id.
     */
    private var canceledTaskId = 0
    private val transferDelay = 20L //数据转发
    /**
     * Set to -1 after a stop, so a repeated stop for the same id does nothing.
     */
    private var currTaskId: Int = 0

    /**
     * 初始化方法
     *
     */
    fun doInit() {
        AudioRecordBizHolder.logger.info("AudioRecordAceHelper -> 初始化")
        MultiProcessRecorder.getInstance().init()
        ttsService.register(this)
    }

    /**
     * 反初始化方法
     *
     */
    fun deInit() {
        AudioRecordBizHolder.logger.info("AudioRecordAceHelper -> 反初始化")
        ttsService.unregister(this)
        MultiProcessRecorder.getInstance().clear()
        MultiProcessRecorder.getInstance().release()
    }


    /**
     * Tts开始
     *
     */
    override fun onTtsStart(id: Int, data: ByteArray?, len: Int) {
        // A late chunk of a stopped task must not make it current again.
        if (canceledTaskId == id) return
        // Every accepted chunk makes its id current, so only the most recently started task can
        // trigger a clear.
        currTaskId = id
        // Null, empty or zero-length chunks are never written.
        if (data != null && data.isNotEmpty() && len > 0) {
            writeData(data, len)
        }
    }

    /**
     * Tts结束
     *
     */
    override fun onTtsStop(id: Int) {
        // For example, after start(5), start(6) and stop(5), currTaskId is 6, so nothing is
        // cleared.
        if (currTaskId == id) {
            canceledTaskId = id
            currTaskId = -1
            clearData()
        }
    }

    private fun writeData(data: ByteArray, len: Int) {
        // The chunk is written later, from offset 0 for len bytes, using the same array reference.
        ThreadHelper.postDelayed({ writeDataOnWorker(data, len) }, transferDelay)
    }

    private fun writeDataOnWorker(data: ByteArray, len: Int) {
        ThreadHelper.post { writeRecorderData(data, len) }
    }

    private fun writeRecorderData(data: ByteArray, len: Int) {
        MultiProcessRecorder.getInstance().writeData(data, 0, len)
    }

    private fun clearData() {
        ThreadHelper.postDelayed({ clearDataOnWorker() }, transferDelay)
    }

    private fun clearDataOnWorker() {
        ThreadHelper.post { clearDataNow() }
    }

    private fun clearDataNow() {
        MultiProcessRecorder.getInstance().clear()
    }


}
