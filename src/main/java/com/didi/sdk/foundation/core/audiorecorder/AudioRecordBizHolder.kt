/*
 * Keeps the business collaborators the audio recorder needs in one process-wide object: an app
 * context supplier, a debug flag supplier, a logger, an event tracker, a listener dispatcher, the
 * record config, and the user, order and upload delegates. doInit must run before any getter,
 * because every backing field is lateinit and reading one earlier throws
 * UninitializedPropertyAccessException. User and order getters forward each call to their
 * delegates, so they return live values rather than snapshots. The latest recorded order is a
 * separate cache that only updateLatestRecordOrderCache sets.
 */
package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

/**
 * 音频录制所需业务管理器holder
 */
internal object AudioRecordBizHolder {

    /**
     * Context and debug flag are held as functions, so each getAppContext or isDebuggable call
     * evaluates the supplier again and gets its current result.
     */
    private lateinit var _context: () -> Context
    private lateinit var _isDebuggable: () -> Boolean
    private lateinit var _logger: BizLoggerDelegate
    private lateinit var _eventTracker: BizEventTrackerDelegate
    private lateinit var _listenerDispatcher: AudioRecordListenerDispatcher

    // 录音配置
    private lateinit var _recordConfig: AudioRecordConfig

    // 用户管理器
    private lateinit var _passportManager: BizPassportManagerDelegate

    // 订单管理器
    private lateinit var _orderServingManager: BizOrderServingManagerDelegate

    // 上传服务
    private lateinit var _uploadService: BizAudioUploaderDelegate

    // 最近录音的订单信息(缓存)
    private var _latestRecordOrder: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? = null

    // 录音控制器：既是录音器状态的代理，也是录音服务（权限、登录、听单与上传结果）
    lateinit var recorderDelegate: AudioRecorderController

    // 录音辅助标记
    private val _recordFlags: RecordFlags by lazy { RecordFlags() }

    /**
     * Assigns every field on each call, so calling it again replaces all delegates, but it leaves
     * recorderDelegate, the order cache and the flags untouched.
     */
    fun doInit(
        context: () -> Context,
        isDebuggable: () -> Boolean,
        logger: BizLoggerDelegate,
        eventTracker: BizEventTrackerDelegate,
        listenerDispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManagerDelegate,
        orderServingManager: BizOrderServingManagerDelegate,
        uploadService: BizAudioUploaderDelegate
    ) {
        this._context = context
        this._isDebuggable = isDebuggable
        this._logger = logger
        this._eventTracker = eventTracker
        this._listenerDispatcher = listenerDispatcher
        this._recordConfig = recordConfig
        this._passportManager = passportManager
        this._orderServingManager = orderServingManager
        this._uploadService = uploadService
    }

    fun getAppContext(): Context = _context()

    fun isDebuggable(): Boolean = _isDebuggable()

    val logger: BizLoggerDelegate get() = _logger

    fun getEventTracker(): BizEventTrackerDelegate = _eventTracker

    fun getListenerDispatcher(): AudioRecordListenerDispatcher = _listenerDispatcher

    fun getRecordConfig(): AudioRecordConfig = _recordConfig

    /**
     * Each user getter asks the passport delegate at call time and may return null.
     */
    fun getUserBusinessId(): String? = _passportManager.userBusinessId()

    fun getUserId(): String? = _passportManager.userId()

    fun getUserPhone(): String? = _passportManager.userPhone()

    fun getUserToken(): String? = _passportManager.userToken()

    fun isOrderServing(): Boolean = _orderServingManager.isOrderServing()

    /**
     * This returns the serving order itself, or null.
     */
    fun getServingOrder(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? =
        _orderServingManager.getServingOrder()

    fun getUploadService(): BizAudioUploaderDelegate = _uploadService

    fun getLatestRecordOrder(): AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder? =
        _latestRecordOrder

    /**
     * Returns null while no order has been cached.
     */
    fun getLatestRecordOrderId(): String? = _latestRecordOrder?.orderId()


    fun updateLatestRecordOrderCache(order: AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder) {
        // The order is logged field by field and then stored without any check, so it is cached
        // even when isRecordAllowed is false or the order or trip has already ended.
        logger.log(buildString {
            append("AudioRecordBizHolder ->")
            append(" 更新订单缓存：")
            append("订单id = ${order.orderId()}")
            append(", 业务线id = ${order.businessLineId()}")
            append(",是否允许录音 = ${order.isRecordAllowed()}")
            append(",目标录音时长 = ${order.targetRecordDuration()}")
            append(",是否拼车单 = ${order.isPoolOrder()}")
            append(",订单是否已结束 = ${order.isOrderEnded()}")
            append(",行程是否已结束 = ${order.isTripEnded()}")
        })

        _latestRecordOrder = order
    }

    fun getRecordFlags(): RecordFlags = _recordFlags
}
