package com.didi.sdk.business.core.home.api.interfaces

/**
 * 首页容器相关回调
 */
interface IHomeContainerListener {

    /**
     * 外部发生标题高度变化的时候，通知这个回调
     * @param height 标题栏高度
     */
    fun onTitleBarHeightChanged(height: Int)
}
