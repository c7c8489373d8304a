/*
 * Exposes audio recording, permission checks and listener registration by forwarding each call to
 * a recorder controller, a mic permission checker or a listener dispatcher. Every business
 * collaborator is reached through a delegate whose lambda reads _curServiceConfig at call time, so
 * replacing the config in init redirects all delegates without rebuilding them. init must run
 * first: until _initFlag is set, every other method returns false or does nothing. The config and
 * the flag are the only mutable state, and both are written only inside the synchronized init.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioScene
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.ninetyonejycgf.ninetyonebdylfeoeb.ninetyonebdylfeoeb_2
import java.util.concurrent.atomic.AtomicBoolean

@ninetyonebdylfeoeb_2(AudioRecordServiceProvider::class)
class AudioRecordServiceProviderImpl : AudioRecordServiceProvider {

    /**
     * Null until the first init, so any delegate resolved before then gets null managers from its
     * lambda.
     */
    private var _curServiceConfig: AudioRecordServiceConfig? = null

    /**
     * Built lazily on first use, which happens inside init when it is passed to doInit; its
     * lambdas re-read the config on every call.
     */
    private val _listenerDispatcher: AudioRecordListenerDispatcher by lazy {
        AudioRecordListenerDispatcher(
            { _curServiceConfig?.bizManagers?.bizPassportManager },
            { _curServiceConfig?.bizManagers?.bizOnlineStateManager },
            { _curServiceConfig?.bizManagers?.bizOrderServingManager },
            { _curServiceConfig?.bizManagers?.ttsService })
    }

    /**
     * The delegates are built eagerly but hold only lambdas, so building them never touches the
     * config.
     */
    private val _eventTracker: BizEventTrackerDelegate = BizEventTrackerDelegate { _curServiceConfig?.bizManagers?.bizAudioRecordEventTracker }

    private val _logger: BizLoggerDelegate = BizLoggerDelegate { _curServiceConfig?.bizManagers?.bizAudioRecordLogger }

    private val _passportManager = BizPassportManagerDelegate { _curServiceConfig?.bizManagers?.bizPassportManager }

    private val _onlineStateManager = BizOnlineStateManagerDelegate { _curServiceConfig?.bizManagers?.bizOnlineStateManager }

    private val _orderServingManager = BizOrderServingManagerDelegate { _curServiceConfig?.bizManagers?.bizOrderServingManager }

    private val _bizViewService = BizViewServiceDelegate { _curServiceConfig?.bizManagers?.bizViewService }

    private val _ttsService = BizTtsServiceDelegate { _curServiceConfig?.bizManagers?.ttsService }

    private val _uploadService = BizAudioUploaderDelegate { _curServiceConfig?.bizManagers?.bizAudioUploader }

    /**
     * curPage is read from the config when the checker needs it, not captured at construction.
     */
    private val _permissionChecker: MicPermissionChecker by lazy {
        MicPermissionChecker({ _curServiceConfig?.curPage }, _passportManager, _onlineStateManager, _orderServingManager, _bizViewService)
    }

    /**
     * Shares the same delegate instances as the permission checker; first access, in init via
     * prepare, also forces the lazy permission checker to be built.
     */
    private val _recorder: AudioRecorderController by lazy {
        AudioRecorderController(_permissionChecker, _passportManager, _onlineStateManager, _orderServingManager, _ttsService)
    }

    /**
     * Read without the lock by isInitialized, so other threads can see the flag while init holds
     * the monitor.
     */
    private val _initFlag = AtomicBoolean(false)

    /**
     * Holding the monitor keeps two concurrent init calls from interleaving the config swap and
     * the setup sequence.
     */
    @Synchronized
    override fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        // Compares with equals, so a repeat call with an equal serviceConfig is skipped entirely,
        // even when recordConfig differs: init(rcA, cfg) then init(rcB, cfg) never applies rcB.
        if (_curServiceConfig != serviceConfig) {
            // Assigned before the setup steps so every delegate used below resolves to the new
            // managers.
            _curServiceConfig = serviceConfig
            _logger.log("录音服务初始化：配置刷新开始：$recordConfig")
            AudioRecordBizHolder.doInit(
                { serviceConfig.context },
                { serviceConfig.serviceFlag },
                _logger,
                _eventTracker,
                _listenerDispatcher,
                recordConfig,
                _passportManager,
                _orderServingManager,
                _uploadService
            )
            // The tracker gets the context before its record config, which is set only after the
            // recorder is prepared.
            _eventTracker.setContext(serviceConfig.context)
            _eventTracker.initContext(serviceConfig.context)
            // onCreate runs before doInit on the dispatcher, matching the order its lifecycle
            // expects here.
            _listenerDispatcher.onCreate()
            _listenerDispatcher.doInit()
            // prepare then reset; this is the first access to _recorder, so it is constructed
            // here.
            _recorder.prepare()
            _recorder.reset()

            _eventTracker.setRecordConfig(recordConfig)
            _logger.log("录音服务初始化：配置刷新结束")
            // Set last, so isInitialized stays false until the whole sequence has run; nothing in
            // this class ever clears it.
            _initFlag.set(true)
        }
    }

    override fun isInitialized(): Boolean {
        return _initFlag.get()
    }

    override fun isRecording(): Boolean {
        if (!isInitialized()) return false
        return _recorder.isRecording()
    }

    override fun startRecord() {
        // Forwards 0L; what a zero duration means is decided by the controller.
        startRecord(0L)
    }

    override fun startRecord(durationInMillis: Long) {
        // There is no separate init check here: isMicPermissionGranted returns false before init,
        // so an uninitialized call is logged as a permission failure and stops.
        if (!isMicPermissionGranted()) {
            _logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        _recorder.startRecord(durationInMillis)
    }

    override fun stopRecord() {
        if (!isInitialized()) return
        _recorder.stopRecord()
    }

    override fun pauseRecord() {
        if (!isInitialized()) return
        _recorder.pauseRecord()
    }

    /**
     * A listener registered before init is dropped, not queued; callers must register after init.
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        _listenerDispatcher.registerRecordDurationListener(listener)
    }

    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        if (!isInitialized()) return
        _listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        _listenerDispatcher.registerRecordErrorListener(listener)
    }

    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        if (!isInitialized()) return
        _listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        _listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        if (!isInitialized()) return
        _listenerDispatcher.unregisterRecordStateListener(listener)
    }

    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        _listenerDispatcher.registerAudioUploadListener(listener)
    }

    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        if (!isInitialized()) return
        _listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    /**
     * Ignored before init, like the other forwarding calls.
     */
    override fun resumeUploadTasks() {
        if (!isInitialized()) return
        _recorder.resumeUploadTasks()
    }

    override fun sliceAudioFile() {
        if (!isInitialized()) return
        _recorder.sliceAudioFile()
    }

    /**
     * False before init regardless of the real system permission state.
     */
    override fun isMicPermissionGranted(): Boolean {
        if (!isInitialized()) return false
        return _permissionChecker.isMicPermissionGranted()
    }

    override fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Scene 0 is used when the caller gives none
        this.requestMicPermission(0, curPage, callback)
    }

    /**
     * Before init the call returns without invoking the callback.
     */
    override fun checkMicPermission(@AudioScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (!isInitialized()) return
        _permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    /**
     * Also reached from the two-argument overload above; before init the callback is not invoked.
     */
    override fun requestMicPermission(@AudioScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (!isInitialized()) return
        _permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
