/*
 * Drives the audio recorder singleton under Robolectric and checks when it starts and stops. It
 * starts only with microphone permission and no active call, follows trip begin and end events
 * from an order manager, and reacts to logout, stored toggles and other apps holding the mic; TTS
 * audio played while recording ends up in the record. Before each test, state, error and upload
 * listeners are registered that append to one events list and one uploads list, and each test
 * reads those back in order. Time moves only through advance, which steps the main looper so that
 * timed slicing, stopping and playback callbacks run. Further tests cover queued TTS dispatch, the
 * audio player, the record cache model, record-status pushes and a media-player base class.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.ace.TtsAceHelper
import com.didi.sdk.foundation.core.audiorecorder.api.*
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.*
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.PushClient
import com.didichuxing.apollo.sdk.Apollo
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingStartType
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import android.media.AudioManager
import android.net.Uri
import android.view.Surface
import android.view.SurfaceHolder
import com.didi.sdk.keyreport.media.mediaplayer.api.MediaInfo
import com.didi.sdk.keyreport.media.mediaplayer.api.misc.MediaDataSource
import com.didi.sdk.keyreport.media.mediaplayer.api.misc.TrackInfo
import java.io.FileDescriptor
import android.media.MediaRecorder
import okio.ByteString
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.tts.engine.AudioPlayer
import com.didi.sdk.audiorecorder.service.multiprocess.recorder.MultiProcessRecorder
import com.didi.sdk.keyreport.media.mediaplayer.api.AbstractMediaPlayer
import com.peltelin.driver.app.third.audiorecorder.ServingRecordCacheModel
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The recorder service, its event fan-out, TTS and the media-player helpers. */
@RunWith(RobolectricTestRunner::class)
class AudioTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * This is a shared singleton, so the listeners added in listen attach to it before each test.
     * JUnit builds a new test instance per test, so events and uploads start empty every time.
     */
    private val mgr = AudioRecorderManager.getInstance()
    /**
     * Each callback appends a tag (start, resume, pause, stop, errorN or failN), so one list
     * equality checks both which callbacks fired and their order.
     */
    private val events = ArrayList<String>()
    /**
     * Holds successful uploads only; a failed upload shows up in events as failN instead.
     */
    private val uploads = ArrayList<AudioRecordUploadListener.SimpleRecord>()

    @Before
    fun listen() {
        // Every clip the shadow player opens reports a 3000 ms duration with no preparation delay.
        // The queued-TTS test depends on this when it advances 3000 ms to let the first clip
        // finish.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        mgr.registerRecordStateListener(object : AudioRecordStateListener {
            override fun onAudioRecordStart() { events += "start" }
            override fun onAudioRecordResume() { events += "resume" }
            override fun onAudioRecordPause() { events += "pause" }
            override fun onAudioRecordStop() { events += "stop" }
        })
        mgr.registerRecordErrorListener(object : AudioRecordErrorListener {
            override fun onError(errCode: Int) { events += "error$errCode" }
        })
        mgr.registerRecordUploadListener(object : AudioRecordUploadListener {
            override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { uploads += record }
            override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) { events += "fail$errNo" }
        })
    }

    /**
     * Steps the main looper in 50 ms slices, so advance(2000) makes 40 idleFor calls. The 2 ms
     * sleep between slices gives recorder work on other threads time to catch up. Integer division
     * drops any remainder: advance(1020) moves 1000 ms, and anything below 50 moves nothing.
     */
    private fun advance(ms: Long) {
        for (i in 0 until ms / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(2)
        }
    }

    /**
     * Grants runtime permissions on the shadow application, which is what the recorder checks
     * before it starts.
     */
    private fun grant(vararg p: String) = shadowOf(app).grantPermissions(*p)

    @Test
    fun recordService_startsOnlyWithMicPermission_slicesAndUploads() {
        assertTrue(mgr.isInitialized())
        // Without RECORD_AUDIO the start is refused silently: nothing is recorded and no start tag
        // is appended, because the later event list begins with start.
        mgr.startRecord()
        assertFalse(mgr.isRecording())
        grant(Manifest.permission.RECORD_AUDIO)
        mgr.startRecord()
        advance(2000)
        // Calling startRecord after pauseRecord resumes the paused record rather than starting a
        // new one, which is where the resume tag comes from.
        mgr.pauseRecord()
        mgr.startRecord()
        // Slicing closes the current piece and uploads it. The 2000 ms recorded gives 64000 bytes,
        // which is 32 bytes per ms; at the same rate the later 1000 ms gives 32000 bytes.
        mgr.sliceAudioFile()
        assertEquals(listOf("start", "pause", "resume"), events)
        assertEquals(64000L, uploads.single().fileSize)
        advance(1000)
        // Stopping uploads the last piece and emits stop. The file of that piece no longer exists
        // afterwards, as the final assert checks.
        mgr.stopRecord()
        assertFalse(mgr.isRecording())
        assertEquals("stop", events.last())
        assertEquals(32000L, uploads[1].fileSize)
        assertFalse(java.io.File(uploads[1].filePath!!).exists())
    }

    /**
     * An order that allows recording and is neither a pool order nor ended. Its target record
     * duration is given by the test in ms; the test's 5000 ends the record after advance(5000).
     */
    private class Order(val target: Long) : BizOrder {
        override fun orderId() = "o1"
        override fun businessLineId() = "260"
        override fun isRecordAllowed() = true
        override fun targetRecordDuration() = target
        override fun isPoolOrder() = false
        override fun isOrderEnded() = false
        override fun isTripEnded() = false
    }

    /** Order manager that hands its listener back to the test, as the order-serving area would call it. */
    private class Serving(val order: BizOrder) : AudioRecordBizManagers.BizOrderServingManager {
        var travel: TravelServingStateChangedListener? = null
        override fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) { travel = listener }
        /**
         * Unregistering and order-change registration are ignored, because these tests only drive
         * the trip listener.
         */
        override fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {}
        override fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {}
        override fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {}
        override fun isOrderServing() = true
        override fun getServingOrder() = order
    }

    /**
     * Re-initialises the singleton with a default record config and a service config whose only
     * business manager is the given Serving. Trip events then reach the recorder only through
     * serving.travel.
     */
    private fun initWith(serving: Serving) =
        mgr.init(AudioRecordConfig(), AudioRecordServiceConfig(app, false, null, AudioRecordBizManagers(bizOrderServingManager = serving)))

    @Test
    fun dispatcher_fansTripEventsToRecorderAndListeners() {
        grant(Manifest.permission.RECORD_AUDIO)
        val serving = Serving(Order(5000))
        initWith(serving)
        // The test fires trip begin itself; the dispatcher passes it to the recorder, which starts
        // and emits start.
        serving.travel!!.onTravelBegin()
        assertTrue(mgr.isRecording())
        serving.travel!!.onTravelEnd(serving.order)
        // the extension switch is open while its toggle is off: recording goes on for the target time
        assertTrue(mgr.isRecording())
        // The 5000 ms target of the order runs out here and ends the record. The single upload is
        // tagged with the order id o1.
        advance(5000)
        assertFalse(mgr.isRecording())
        assertEquals(listOf("start", "stop"), events)
        assertEquals("o1", uploads.single().orderId)
    }

    @Test
    fun logout_endsTheRecord() {
        grant(Manifest.permission.RECORD_AUDIO)
        // The recorder watches this preferences file. Replacing the token with an empty string
        // counts as logout and stops the record within the commit, without advancing the looper.
        val session = app.getSharedPreferences("driver_session", 0)
        session.edit().putString("token", "tk").commit()
        mgr.startRecord()
        session.edit().putString("token", "").commit()
        assertFalse(mgr.isRecording())
        assertEquals(listOf("start", "stop"), events)
    }

    @Test
    fun ttsEcho_isWrittenIntoTheRecord() {
        grant(Manifest.permission.RECORD_AUDIO)
        // Clears anything buffered earlier, so only this test's echo is counted.
        MultiProcessRecorder.getInstance().clear()
        mgr.startRecord()
        // 40000 bytes of TTS audio are played while recording. After 1000 ms the single upload is
        // exactly 40000 bytes, which matches the echoed bytes rather than the 32000 that 1000 ms
        // of microphone audio gave in the first test.
        TTService.getInstance().playTts(ByteArray(40000) { 1 }, 0, Tts(), "m1", null)
        advance(1000)
        mgr.stopRecord()
        assertEquals(40000L, uploads.single().fileSize)
    }

    @Test
    fun ttsAce_lateChunkOfStoppedTaskDoesNotRearmIt() {
        val ace = TtsAceHelper(BizTtsServiceDelegate { null })
        ace.doInit()
        MultiProcessRecorder.getInstance().clear()
        // Task 1 starts and stops. A late chunk of task 1 then arrives while task 2 plays, and
        // after task 2 stops its own late chunk arrives too. Neither late chunk may re-arm its
        // task, so nothing is left buffered at the end.
        ace.onTtsStart(1, byteArrayOf(1), 1)
        ace.onTtsStop(1)
        ace.onTtsStart(2, byteArrayOf(2), 1)
        ace.onTtsStart(1, byteArrayOf(3), 1)
        ace.onTtsStop(2)
        ace.onTtsStart(2, byteArrayOf(4), 1)
        advance(200)
        // wait until the worker has run all writes and clears
        ShadowLooper.getAllLoopers().filter { it.thread.name == "ThreadHelper" }.forEach { shadowOf(it).idle() }
        assertEquals(0, MultiProcessRecorder.getInstance().drain().size)
    }

    @Test
    fun callState_refusesToStartWhileCalling() {
        // With a null context, isCalling reports no call instead of failing.
        assertFalse(CallStateReceiver.isCalling(null))
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A ringing phone already counts as a call for the recorder, so the start below is
        // refused.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING)
        mgr.startRecord()
        assertFalse(mgr.isRecording())
        // The refusal reaches the error listeners as code 100, and no start tag precedes it.
        assertEquals(listOf("error100"), events)
    }

    /**
     * Logs start and stop with the task id, so the test can compare them against the ids returned
     * by the play calls.
     */
    private class Tts : TTServiceProvider.Listener {
        val log = ArrayList<String>()
        override fun onStart(taskId: Int) { log += "start$taskId" }
        override fun onStop(taskId: Int) { log += "stop$taskId" }
    }

    @Test
    fun spiDeps_playsQueuedClipsCancelsAndGivesDriverUrl() {
        val tts = Tts()
        // DMC and trip clips share one queue: the first clip starts at once and the other two wait
        // behind it.
        val first = SpiDepsApi.playTtsFromDmc(byteArrayOf(1, 2), 0, tts, "m1", null)
        val second = SpiDepsApi.playTtsFromTrip(byteArrayOf(3), 0, tts, "m2", null)
        val third = SpiDepsApi.playTtsFromTrip(byteArrayOf(4), 0, tts, "m3", null)
        // Cancelling a clip that is still queued reports stop for it without ever reporting start.
        SpiDepsApi.cancelTtsTask(second)
        assertEquals(listOf("start$first", "stop$second"), tts.log)
        // 3000 ms is the shadow clip duration set in listen, so the first clip ends here and the
        // third, the next one still queued, starts.
        advance(3000)
        SpiDepsApi.cancelTtsTask(third)
        assertEquals(listOf("start$first", "stop$second", "stop$first", "start$third", "stop$third"), tts.log)
        // The driver API URL is built from the base URL in this system property with
        // api/v1/driver/ appended. The finally block removes the property so later tests see no
        // override.
        System.setProperty(NetManager.BASE_URL_PROPERTY, "http://127.0.0.1:8080/")
        try {
            assertEquals("http://127.0.0.1:8080/api/v1/driver/", SpiDepsApi.getApiV1DriverUrl())
        } finally {
            System.clearProperty(NetManager.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun audioPlayer_releasesThePlayerItReplacesAndReportsBadInput() {
        val players = ArrayList<android.media.MediaPlayer>()
        // Collects every MediaPlayer the shadow creates, in order, so the test can inspect the one
        // that was replaced.
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
        val codes = ArrayList<Int>()
        val player = AudioPlayer(object : AudioPlayer.PlayerCallback {
            override fun onStatus(statues: Int) {}
            override fun onError(errorCode: Int) { codes += errorCode }
        })
        // The second playBytes releases the first player (state END) and starts a new one, so only
        // one player holds resources at a time.
        player.playBytes(app, byteArrayOf(1))
        player.playBytes(app, byteArrayOf(2))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players[1]).state)
        // An empty byte array is reported through onError as -1 and does not start anything.
        player.playBytes(app, ByteArray(0))
        assertEquals(listOf(-1), codes)
        ShadowMediaPlayer.setMediaInfoProvider { null } // nothing can be played: create gives null
        // With no media info every create fails, and playRaw reports that as the same -1.
        player.playRaw(app, 1)
        assertEquals(listOf(-1, -1), codes)
    }

    @Test
    fun recordCacheModel_reportsChangeAndTakesNewRecordInfo() {
        // Builds an order info with the given status, and with a record flag only when flag is
        // non-null.
        fun info(flag: Int?, status: Int) = NOrderInfo().apply {
            mStatus = status
            mRecordInfo = flag?.let { NOrderInfo.RecordInfo().apply { this.flag = it } }
        }
        val model = ServingRecordCacheModel(info(null, 1), 0)
        // A new record flag counts as a change: the call returns true, and the model takes both
        // the flag (as record state 2) and the new status 3.
        assertTrue(model.updateRecordOrderInfo(info(2, 3)))
        assertEquals(2, model.orderInfo.getRecordState())
        assertEquals(3, model.orderInfo.mStatus)
        // With the same flag, a different status alone is not reported as a change.
        assertFalse(model.updateRecordOrderInfo(info(2, 4)))
        // updateDuration returns true only when the value differs from the stored one: going from
        // 0 to 60000 is true, and setting 60000 again is false.
        assertTrue(model.updateDuration(60000))
        assertFalse(model.updateDuration(60000))
    }

    /**
     * Writes a toggle's JSON into the Apollo preference store and refreshes ToggleService so the
     * next read sees it. Passing null removes the entry, which the finally blocks use to restore
     * the default.
     */
    private fun setToggle(name: String, json: String?) {
        app.getSharedPreferences(Apollo.STORE, Context.MODE_PRIVATE).edit().putString(name, json).commit()
        ToggleService.getInstance().refresh()
    }

    @Test
    fun extendSwitch_onEndsTheRecordWithTheTrip() {
        grant(Manifest.permission.RECORD_AUDIO)
        val serving = Serving(Order(5000))
        initWith(serving)
        // With no toggle stored the extension is not closed, so a trip end would let recording run
        // on, as in the dispatcher test.
        assertFalse(ExtendRecordControlApollo.isExtendRecordClose())
        setToggle("hhdriver_order_delay_record_end_time_refine", """{"allow":true}""")
        try {
            assertTrue(ExtendRecordControlApollo.isExtendRecordClose())
            serving.travel!!.onTravelBegin()
            // With the toggle allowing it, the trip end stops the record at once instead of
            // waiting out the 5000 ms target.
            serving.travel!!.onTravelEnd(serving.order)
            assertFalse(mgr.isRecording())
            assertEquals(listOf("start", "stop"), events)
        } finally {
            setToggle("hhdriver_order_delay_record_end_time_refine", null)
        }
    }

    @Test
    fun voiceCollect_defersTheRecordUntilOneSdkFinishes() {
        grant(Manifest.permission.RECORD_AUDIO)
        val am = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // One active MIC recording by another client makes the recorder treat the microphone as
        // busy.
        am.setActiveRecordingConfigurations(listOf(am.createActiveRecordingConfiguration(1, MediaRecorder.AudioSource.MIC, "x")), true)
        setToggle("hhdriver_voice_collect_check_logic_control", """{"allow":true}""")
        // With the voice-collect check on and the mic busy, this start is deferred rather than
        // refused.
        AudioRecordServingCacheManager.startRecord(AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT)
        assertFalse(mgr.isRecording())
        // Clearing the active recordings lets the deferred start run once the main looper is
        // idled.
        am.setActiveRecordingConfigurations(emptyList(), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mgr.isRecording())
    }

    @Test
    fun recordStatusPush_updatesTheCachedOrder() {
        // Seeds the cache with order o9; the pushes below update its record state.
        OrderCache.getInstance().orderInfo = NOrderInfo().apply { mOrderId = "o9" }
        // Delivers a raw push as the push client receives it: an app push message whose PushMsg
        // has type 991004 and carries the JSON as its payload.
        fun push(json: String) = PushClient.getClient().receive(MsgType.kMsgTypeAppPushMessageReq.value,
            PushMsg.Builder().type(991004).payload(ByteString.of(*json.toByteArray())).build().toByteArray())
        push("""{"oid":"o9","record_status":2}""")
        // A push for another order id must leave o9 alone, so o9 keeps the record_status 2 from
        // the first push.
        push("""{"oid":"o8","record_status":3}""")
        assertEquals(2, OrderCache.getInstance().getOrder("o9")!!.getRecordState())
    }

    /** A player that only reports events; the base class keeps and calls the listeners. */
    private class ReportingPlayer : AbstractMediaPlayer() {
        /**
         * These helpers expose the protected notify methods, so the test can fire events without
         * any real playback.
         */
        fun prepared() = notifyOnPrepared()
        fun error(what: Int) = notifyOnError(what, 0)
        fun info(what: Int) = notifyOnInfo(what, 0)
        override fun setDisplay(sh: SurfaceHolder?) {}
        override fun setDataSource(context: Context?, uri: Uri?) {}
        override fun setDataSource(context: Context?, uri: Uri?, headers: MutableMap<String, String>?) {}
        override fun setDataSource(fd: FileDescriptor?) {}
        override fun setDataSource(path: String?) {}
        override fun setRawDataSource(context: Context?, defSound: Int) {}
        override fun prepareAsync() {}
        override fun start() {}
        override fun stop() {}
        override fun pause() {}
        override fun setWakeLockEnabled(wakeLock: Boolean) {}
        override fun setScreenOnWhilePlaying(screenOn: Boolean) {}
        override fun getVideoWidth() = 0
        override fun getVideoHeight() = 0
        override fun isPlaying() = false
        override fun seekTo(msec: Long) {}
        override fun getCurrentPosition() = 0
        override fun getDuration() = 0L
        override fun release() {}
        override fun reset() {}
        override fun setAudioStreamType(streamtype: Int) {}
        override fun setLooping(looping: Boolean) {}
        override fun isLooping() = false
        override fun isSeekable() = false
        override fun setMuted(muted: Boolean) {}
        override fun setVolume(leftVolume: Float, rightVolume: Float) {}
        override fun getAudioSessionId() = 0
        override fun getMediaInfo(): MediaInfo? = null
        override fun getTrackInfo(): Array<TrackInfo>? = null
        override fun getBufferedPosition() = 0L
        override fun getDataSource(): String? = null
        override fun setSurface(surface: Surface?) {}
        override fun getVideoRotation() = 0
    }

    @Test
    fun mediaPlayerBase_notifiesListenersUntilCleared() {
        val p = ReportingPlayer()
        val got = ArrayList<String>()
        p.setOnPreparedListener { got += "prepared" }
        p.setOnErrorListener { mp, what, _ -> got += "error$what"; mp === p }
        // With no info listener set, notifyOnInfo returns false.
        assertFalse(p.info(3))
        p.prepared()
        // The error listener's return value passes back through notifyOnError; the listener
        // returns true because mp is this player.
        assertTrue(p.error(1))
        // After clearListeners nothing is recorded, and notifyOnError falls back to false.
        p.clearListeners()
        p.prepared()
        assertFalse(p.error(2))
        assertEquals(listOf("prepared", "error1"), got)
        // The MediaDataSource overload is not overridden here, and the base class throws
        // UnsupportedOperationException for it.
        assertThrows(UnsupportedOperationException::class.java) { p.setDataSource(object : MediaDataSource {}) }
    }
}
