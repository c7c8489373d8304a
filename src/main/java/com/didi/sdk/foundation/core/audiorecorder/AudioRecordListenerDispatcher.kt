/*
 * Fans out recording, upload, microphone-permission and business-state events from one object to
 * separate sets of registered listeners, one set per kind of event. The class implements the
 * recorder, uploader and business-manager callback interfaces itself. doInit attaches it to
 * whichever business managers the supplied lambdas return, and deInit detaches it again. For most
 * events the shared AudioRecordBizHolder.recorderDelegate is called first, and then the registered
 * listeners, each loop running over an array snapshot of a synchronized set. Register and
 * unregister methods only change those sets, so they work whether or not doInit has run.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections

/**
 * The four constructor lambdas are invoked on every doInit and deInit call rather than once, so
 * each call reaches whatever manager they return at that moment. A null result silently skips that
 * registration or removal.
 */
internal class AudioRecordListenerDispatcher(
    private val _acquirePassportManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager?,
    private val _acquireOnlineStateManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager?,
    private val _acquireOrderServingManager: () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager?,
    private val _acquireTtsService: () -> AudioRecordServiceConfig.AudioRecordBizManagers.TtsService?,
): AudioUploader.UploadListener,
    AudioRecorder.RecordListener,
    AudioRecorder.OnErrorListener,
    AudioRecorder.DurationChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener,
    AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener{

    /**
     * Each set wraps a mutableSetOf, which is insertion-ordered, so listeners are called in
     * registration order and an equal listener added twice is kept once. by lazy creates the set
     * on first use with synchronized initialization.
     */
    private val _recordStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordStateListener>()) }
    /**
     * Shared by notifyMicPermissionGranted and notifyMicPermissionDenied, so one callback receives
     * both outcomes.
     */
    private val _micPermissionChangedListeners by lazy { Collections.synchronizedSet(mutableSetOf<MicPermissionCheckCallback>()) }
    private val _recordDurationListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordDurationListener>()) }
    private val _recordErrorListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordErrorListener>()) }
    private val _audioUploadListeners by lazy { Collections.synchronizedSet(mutableSetOf<AudioRecordUploadListener>()) }
    private val _loginStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<LoginStateChangedListener>()) }
    private val _onlineStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<OnlineStateChangedListener>()) }
    /**
     * Order changes and serving begin/end use separate sets, matching the two separate
     * registrations doInit makes on the order serving manager.
     */
    private val _orderOrStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<OrderOrStateChangedListener>()) }
    private val _servingStateListeners by lazy { Collections.synchronizedSet(mutableSetOf<TravelServingStateChangedListener>()) }
    /**
     * TTS listeners get their callbacks without any log line or delegate step.
     */
    private val _ttsListeners by lazy { Collections.synchronizedSet(mutableSetOf<TtsListener>()) }


    /**
     * Pair with deInit, which undoes each of these registrations in the same order.
     */
    fun doInit(){
        // 登录状态监听
        _acquirePassportManager()?.registerLoginStateChangedListener(this)
        // 听单状态监听
        _acquireOnlineStateManager()?.registerOnlineStateChangedListener(this)
        // 订单或其状态监听
        _acquireOrderServingManager()?.registerTravelServingStateChangedListener(this)
        // The order serving accessor is invoked a second time here, so both registrations reach
        // the same manager only if it returns the same object on consecutive calls.
        _acquireOrderServingManager()?.registerOrderOrStateChangeListener(this)
        // 语音监听
        _acquireTtsService()?.registerTtsListener(this)
    }

    fun deInit(){
        // 登录状态监听
        _acquirePassportManager()?.unregisterLoginStateChangedListener(this)
        // 听单状态监听
        _acquireOnlineStateManager()?.unregisterOnlineStateChangedListener(this)
        // 订单或其状态监听
        _acquireOrderServingManager()?.unregisterTravelServingStateChangedListener(this)
        // As in doInit, the accessor is called again, so the removal reaches whatever manager it
        // returns now.
        _acquireOrderServingManager()?.unregisterOrderOrStateChangeListener(this)
        // 语音监听
        _acquireTtsService()?.unregisterTtsListener(this)
    }

    // 注册回调
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        // Each register and unregister method logs the listener's toString before changing its
        // set.
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        _audioUploadListeners.add(listener)
    }

    // 反注册
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        // Removing a listener that was never added changes nothing beyond the log line.
        _audioUploadListeners.remove(listener)
    }

    // 注册录音状态监听
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        _recordStateListeners.add(listener)
    }

    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        _recordStateListeners.remove(listener)
    }

    // 录音监听事件分发
    override fun onStart() {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The delegate is always called before any listener, and start and resume both map to
        // notifyRecordStarted; only the listeners can tell them apart.
        AudioRecordBizHolder.recorderDelegate.notifyRecordStarted()
        // toTypedArray copies the set under its lock. A listener can therefore register or
        // unregister from inside its own callback without a ConcurrentModificationException. Such
        // changes apply from the next event, so a listener removed mid-dispatch may still receive
        // the current one.
        for(listener in _recordStateListeners.toTypedArray()){
            // If a listener throws, the exception leaves the loop, later listeners miss this
            // event, and it propagates to the recorder that called onStart. The same holds for
            // every dispatch loop here.
            listener.onAudioRecordStart()
        }
    }

    override fun onResume() {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        AudioRecordBizHolder.recorderDelegate.notifyRecordStarted()
        for(listener in _recordStateListeners.toTypedArray()){
            listener.onAudioRecordResume()
        }
    }

    override fun onPause() {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both send notifyRecordPaused, so the delegate receives the same call for
        // either.
        AudioRecordBizHolder.recorderDelegate.notifyRecordPaused()
        for(listener in _recordStateListeners.toTypedArray()){
            listener.onAudioRecordPause()
        }
    }

    override fun onStop() {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordBizHolder.recorderDelegate.notifyRecordPaused()
        for(listener in _recordStateListeners.toTypedArray()){
            listener.onAudioRecordStop()
        }
    }

    // 录音报错监听
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        _recordErrorListeners.add(listener)
    }

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        _recordErrorListeners.remove(listener)
    }

    override fun onError(errCode: Int) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // An error also reports the recorder as paused to the delegate, the same call made for
        // pause and stop. Error listeners then receive the code unchanged.
        AudioRecordBizHolder.recorderDelegate.notifyRecordPaused()
        for(listener in _recordErrorListeners.toTypedArray()){
            listener.onError(errCode)
        }
    }

    // 录音时长监听
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        // Duration listeners are only ever called from onTimeTick.
        _recordDurationListeners.add(listener)
    }

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        _recordDurationListeners.remove(listener)
    }

    /**
     * Duration ticks are forwarded unchanged, with no log line and no delegate call.
     */
    override fun onTimeTick(duration: Int) {
        for(listener in _recordDurationListeners.toTypedArray()){
            listener.onTimeTick(duration)
        }
    }

    // 麦克风权限授权监听
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：$listener")
        // Registration does not replay the current permission state; a listener learns it only
        // from the next notify call.
        _micPermissionChangedListeners.add(listener)
    }

    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：$listener")
        _micPermissionChangedListeners.remove(listener)
    }
    // 麦克风权限监听事件分发
    fun notifyMicPermissionGranted(){
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // Granting the permission also calls the delegate's onOnline, the same call an online
        // change makes, and then notifyMicPermission(true).
        AudioRecordBizHolder.recorderDelegate.onOnline()
        AudioRecordBizHolder.recorderDelegate.notifyMicPermission(true)
        for(listener in _micPermissionChangedListeners.toTypedArray()){
            listener.onPermissionGranted()
        }
    }

    fun notifyMicPermissionDenied(){
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // Denial mirrors the granted path: onOffline, then notifyMicPermission(false), then each
        // listener's onPermissionDenied.
        AudioRecordBizHolder.recorderDelegate.onOffline()
        AudioRecordBizHolder.recorderDelegate.notifyMicPermission(false)
        for(listener in _micPermissionChangedListeners.toTypedArray()){
            listener.onPermissionDenied()
        }
    }

    // 录音文件上传结果监听事件分发
    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        // The delegate gets the full RecordResult, while listeners only get the converted
        // SimpleRecord.
        AudioRecordBizHolder.recorderDelegate.onUploadSuccess(recordResult)
        for(listener in _audioUploadListeners.toTypedArray()){
            // convert2Simple runs inside the loop, so each listener gets its own new SimpleRecord.
            // With three listeners, three copies are built from the same result.
            listener.onSuccess(recordResult.convert2Simple())
        }
    }

    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // errNo and the possibly null throwable go to the delegate and to every listener exactly
        // as received.
        AudioRecordBizHolder.recorderDelegate.onUploadFail(recordResult, errNo, throwable)
        for(listener in _audioUploadListeners.toTypedArray()){
            listener.onFail(recordResult.convert2Simple(), errNo, throwable)
        }
    }

    /**
     * Copies seven fields by position: record id, order id, file path, file size, duration, start
     * time and end time. Their order must match the SimpleRecord constructor's parameter order.
     */
    private fun RecordResult.convert2Simple(): AudioRecordUploadListener.SimpleRecord{
        return AudioRecordUploadListener.SimpleRecord(
            recordId, orderId, filePath, fileSize, duration, startTime, endTime
        )
    }

    // 登录状态监听注册
    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        // These login listeners share the manager's listener type, so this dispatcher relays the
        // manager's callbacks to them after informing the delegate.
        _loginStateListeners.add(listener)
    }

    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        _loginStateListeners.remove(listener)
    }
    // 登录状态监听
    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")

        // also only scopes the delegate as it. Login maps to onLogin and logout to onLogout.
        AudioRecordBizHolder.recorderDelegate.also {
            if (isLogin) {
                it.onLogin()
            } else {
                it.onLogout()
            }
        }
        // The delegate therefore gets two calls per change: onLogin or onLogout first, then this
        // one with the raw flag.
        AudioRecordBizHolder.recorderDelegate.notifyLoginStateChanged(isLogin)
        for(listener in _loginStateListeners.toTypedArray()){
            listener.onLoginStateChanged(isLogin)
        }
    }

    // 听单状态监听
    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // The message combines both flags. For example, triggeredBySetOnline=false with
        // isOnline=true logs the passive going-online text.
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> ${if (triggeredBySetOnline) "手动" else "被动"}${if (isOnline) "出车" else "收车"}成功")

        // Only isOnline chooses between onOnline and onOffline; triggeredBySetOnline does not
        // affect this choice.
        AudioRecordBizHolder.recorderDelegate.also {
            if (isOnline) {
                it.onOnline()
            } else {
                it.onOffline()
            }
        }
        // Both flags are passed unchanged to the delegate and to every listener.
        AudioRecordBizHolder.recorderDelegate.notifyOnlineStateChanged(isOnline, triggeredBySetOnline)
        for(listener in _onlineStateListeners.toTypedArray()){
            listener.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }
    }

    // 出收车状态监听注册
    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        // Online listeners are called from onOnlineStateChanged only after the delegate has been
        // updated.
        _onlineStateListeners.add(listener)
    }

    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        _onlineStateListeners.remove(listener)
    }

    // 订单或其状态监听
    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener){
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        // These listeners receive the manager's BizOrder object itself, with no conversion.
        _orderOrStateListeners.add(listener)
    }

    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener){
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.remove(listener)
    }

    // 订单或其状态监听
    override fun onOrderOrStateChanged(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder) {
        // Calls orderId() on the order for the log. Unlike the serving begin and end events, this
        // change is never reported to the delegate.
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.orderId()}")
        for (listener in _orderOrStateListeners.toTypedArray()) {
            listener.onOrderOrStateChanged(order)
        }
    }

    // 订单状态监听注册
    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        // Serving listeners receive both onTravelBegin and onTravelEnd from this one set.
        _servingStateListeners.add(listener)
    }

    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        _servingStateListeners.remove(listener)
    }

    // 订单状态变化监听
    override fun onTravelBegin() {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 行程开始服务")
        // The delegate is told about the trip start before any serving listener.
        AudioRecordBizHolder.recorderDelegate.onTravelBegin()
        for(listener in _servingStateListeners.toTypedArray()){
            listener.onTravelBegin()
        }
    }

    override fun onTravelEnd(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder?) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 行程停止服务")
        // The delegate's onTravelEnd takes no order. Only the listeners receive the possibly null
        // order.
        AudioRecordBizHolder.recorderDelegate.onTravelEnd()
        for(listener in _servingStateListeners.toTypedArray()){
            listener.onTravelEnd(order)
        }
    }

    // TTS播报监听
    fun registerTtsListener(listener: TtsListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        // TTS listeners are reached only through onTtsStart and onTtsStop.
        _ttsListeners.add(listener)
    }

    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordBizHolder.logger.log("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        _ttsListeners.remove(listener)
    }

    // TTS播放监听
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        // taskId, the nullable buffer and len pass straight through with no logging or delegate
        // call. The same array instance goes to every listener, so a listener that writes into it
        // changes what later listeners see.
        for(listener in _ttsListeners.toTypedArray()){
            listener.onTtsStart(taskId, ttsData, len)
        }
    }

    override fun onTtsStop(taskId: Int) {
        // Stop carries only taskId. A listener that needs the buffer or length must keep them from
        // the matching onTtsStart.
        for(listener in _ttsListeners.toTypedArray()){
            listener.onTtsStop(taskId)
        }
    }

}
