/*
 * Plays synthesized speech one task at a time. playTts inserts a task into a queue ordered by
 * priority, playNext starts the head, and the player's onError ends the task and starts the next.
 * The public entry points and onError synchronize on the instance, so the queue and the current
 * task change under one lock.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.tts.engine.AudioPlayer
import com.peltelin.driver.app.DriverApplication
import java.util.concurrent.CopyOnWriteArraySet

/**
 * TTS 播报：任务按优先级排队，逐条交给 [AudioPlayer] 播放；播放的语音数据同时交给录音的 TTS 监听
 */
class TTService private constructor() : TtsService, AudioPlayer.PlayerCallback {

    private class Task(val id: Int, val data: ByteArray, val priority: Int, val listener: TTServiceProvider.Listener)

    private val queue = ArrayList<Task>()
    private val ttsListeners = CopyOnWriteArraySet<TtsService.TtsListener>()
    private val player = AudioPlayer(this)
    /**
     * The task now playing; null means the player is idle, so the next playTts starts playback at
     * once.
     */
    private var current: Task? = null
    private var lastId = 0

    /** 播放已合成的语音数据，返回任务 id */
    @Synchronized
    fun playTts(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
        val task = Task(++lastId, voiceData, priority, listener)
        // The task goes before the first lower-priority one. With priorities [3, 2, 2], a new 2 is
        // appended at index 3 and a new 3 lands at index 1.
        val at = queue.indexOfFirst { it.priority < priority }
        queue.add(if (at < 0) queue.size else at, task)
        if (current == null) playNext()
        return task.id
    }

    @Synchronized
    fun cancelTtsTask(taskId: Int) {
        if (current?.id == taskId) {
            // Stopping makes the player call onError, which clears current, reports onStop and
            // moves on to the next task.
            player.stop()
        } else {
            queue.firstOrNull { it.id == taskId }?.let {
                queue.remove(it)
                // A queued task that never started gets onStop without onStart.
                it.listener.onStop(it.id)
            }
        }
    }

    private fun playNext() {
        val task = queue.removeFirstOrNull() ?: return
        current = task
        task.listener.onStart(task.id)
        ttsListeners.forEach { it.onTtsStart(task.id, task.data, task.data.size) }
        player.playBytes(DriverApplication.getAppContext(), task.data)
    }

    override fun onStatus(statues: Int) {}

    /** The player reports the end of a clip, a stop and a failure alike. */
    @Synchronized
    override fun onError(errorCode: Int) {
        val done = current ?: return
        current = null
        ttsListeners.forEach { it.onTtsStop(done.id) }
        done.listener.onStop(done.id)
        playNext()
    }

    override fun registerTtsListener(listener: TtsService.TtsListener) {
        ttsListeners.add(listener)
    }

    override fun unregisterTtsListener(listener: TtsService.TtsListener) {
        ttsListeners.remove(listener)
    }

    companion object {
        private val sInstance by lazy { TTService() }

        @JvmStatic
        fun getInstance(): TTService = sInstance
    }
}
