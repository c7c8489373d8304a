/*
 * Sends a tracking event when Bluetooth collection times out, carrying the collection type and the
 * timeout in seconds.
 */
package com.didi.sdk.business.core.safety.collect.util

import com.didi.sdk.business.api.OmegaTracker

internal object SafetyCollectOmegaUtil {
    @JvmStatic
    fun hh_safety_collect_timeout_bt(collectType: Int, timeoutSecond: Long) {
        OmegaTracker.getInstance().trackEvent("hh_safety_collect_timeout_bt", mapOf("collect_type" to collectType, "timeout_second" to timeoutSecond))
    }
}
