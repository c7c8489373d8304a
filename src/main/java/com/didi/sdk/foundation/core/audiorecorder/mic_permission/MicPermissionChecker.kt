/*
 * Checks RECORD_AUDIO against the application context and, when asked, requests it through a
 * page's ActivityResultRegistry. Both paths end in notifyResult, which tells the listener
 * dispatcher before the caller's callback.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * 麦克风权限检查与申请，结果经分发器通知录音器与监听者
 */
internal class MicPermissionChecker(
    private val _acquireCurPage: () -> FragmentActivity?,
    private val _passportManager: BizPassportManagerDelegate,
    private val _onlineStateManager: BizOnlineStateManagerDelegate,
    private val _orderServingManager: BizOrderServingManagerDelegate,
    private val _viewService: BizViewServiceDelegate
) {

    fun isMicPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        AudioRecordBizHolder.getAppContext(), Manifest.permission.RECORD_AUDIO
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Reports the current grant without asking, and the page argument is not consulted.
     */
    fun checkMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        notifyResult(scene, isMicPermissionGranted(), callback)
    }

    /**
     * Asks the system through the page (or the configured current page); without a page, or when
     * already granted, this only reports the current state.
     */
    fun requestMicPermission(scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val page = curPage ?: _acquireCurPage()
        if (page == null || isMicPermissionGranted()) {
            checkMicPermission(scene, page, callback)
            return
        }
        AudioRecordBizHolder.logger.log("MicPermissionChecker -> 申请麦克风权限：scene = $scene")
        // The launcher is declared before registering so the result callback can unregister it. A
        // keyed register without a lifecycle owner is not removed automatically, so this keeps
        // each registration to one request.
        var launcher: ActivityResultLauncher<String>? = null
        // The key carries the scene, so scene 2 registers as audio_record_mic_permission_2, and
        // requests for different scenes use different keys.
        launcher = page.activityResultRegistry.register(
            "audio_record_mic_permission_$scene", ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            notifyResult(scene, granted, callback)
        }
        // launch starts the system permission dialog, and the answer arrives later in the callback
        // above.
        launcher.launch(Manifest.permission.RECORD_AUDIO)
    }

    private fun notifyResult(scene: Int, granted: Boolean, callback: MicPermissionCheckCallback?) {
        AudioRecordBizHolder.logger.log("MicPermissionChecker -> scene = $scene, 麦克风权限 = $granted")
        val dispatcher = AudioRecordBizHolder.getListenerDispatcher()
        // The dispatcher hears first and the optional callback second, for both the granted and
        // the denied answer.
        if (granted) {
            dispatcher.notifyMicPermissionGranted()
            callback?.onPermissionGranted()
        } else {
            dispatcher.notifyMicPermissionDenied()
            callback?.onPermissionDenied()
        }
    }
}
