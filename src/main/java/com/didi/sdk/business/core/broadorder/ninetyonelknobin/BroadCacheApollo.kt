/*
 * Holds the broad-order cache lifetime in seconds, read from the kfdriver_broadorder_cache toggle
 * with one hour as the fallback. Initialization registers refreshConfig as the toggle's change
 * callback and also calls it once directly, so every later update overwrites the same field that
 * getCacheExpireTimeMs reads.
 */
package com.didi.sdk.business.core.broadorder.ninetyonelknobin

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.IToggle

object BroadCacheApollo {
    private const val TAG = "BroadCacheApollo"

    /**
     * 默认一小时过期
     * */
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60

    private var cacheExpireTimeSecond = 0

    init {
        val iToggle = ToggleService.getInstance().getToggle("kfdriver_broadorder_cache") { refreshConfig(it) }
        // Reads the config straight away so the field is set without waiting for a change
        // callback.
        refreshConfig(iToggle)
    }

    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // The 1000L keeps the product in Long; the default 3600 seconds gives 3,600,000 ms.
        return cacheExpireTimeSecond * 1000L
    }

    private fun refreshConfig(iToggle: IToggle) {
        cacheExpireTimeSecond =
            iToggle.config.getInt("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        Logger2.getInstance()
            .info(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }
}
