/*
 * Reports whether the broad-order result notification perf-tracking toggle allows, asking
 * ToggleService afresh on every call.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

import com.didi.sdk.business.api.ToggleService

object BroadOrderResultApollo {
    private const val TAG = "BroadOrderResultApollo"

    @JvmStatic
    fun allowTrack(): Boolean {
        return ToggleService.getInstance()
                .getToggle("hhdriver_broadorder_result_notify_perf_track", false)
                .allow()
    }
}
