/*
 * Caches the master switch for extending recording time, which starts as true. A remote toggle
 * listener, registered when the object is first used, then updates it.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.ApolloToggle
import java.util.concurrent.ConcurrentHashMap

/**
 * 获取 apollo 配置信息，实现录音时长延长功能的总开关
 *
 */
object ExtendRecordControlApollo {

    private const val RECORD_CLOSE_KEY = "EXTEND_RECORD_CLOSE"

    private val cache = ConcurrentHashMap<Any, Any>()

    init {
        // Default used until the first toggle callback arrives.
        cache[RECORD_CLOSE_KEY] = true

        ToggleService.getInstance().addListener(
            "hhdriver_order_delay_record_end_time_refine",
        ) { updateFromApollo(it) }
    }

    /**
     * 根据远程 apollo 开关更新缓存
     *
     */
    private fun updateFromApollo(toggle: ApolloToggle?) {
        // A null toggle or a toggle that is off stores false; only a toggle that is on stores
        // true.
        cache[RECORD_CLOSE_KEY] = toggle != null && toggle.isOn
    }

    /**
     * 录音延长总开关
     *
     */
    fun isExtendRecordClose(): Boolean = cache[RECORD_CLOSE_KEY] as Boolean
}
