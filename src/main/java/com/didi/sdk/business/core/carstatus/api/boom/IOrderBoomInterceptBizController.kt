/*
 * Declares the business-side contract that decides whether order voice broadcasts, bubble views
 * and the free-order red dot are suppressed. It also lets an implementer stand in for a dialog
 * listener, so button clicks reach it through OnDialogListener.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 模块：新增拦截功能，包含三个功能的拦截（语音播报屏蔽、弹窗拦截、气泡视图拦截）
 * 描述：不论是语音播报、弹窗、气泡视图，都是从业务层去合规部分业务消息。
 * 注意: 不要放除此类以外的逻辑!!!
 */
interface IOrderBoomInterceptBizController {
    /**
     * 是否拦截，（语音播报、气泡视图、自由单红点）
     *
     * @return 拦截业务返回true，不拦截返回false
     */
    fun isIntercepted(): Boolean

    /**
     * 代理拦截弹窗监听
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
