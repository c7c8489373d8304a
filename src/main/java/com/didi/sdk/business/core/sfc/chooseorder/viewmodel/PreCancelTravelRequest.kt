/*
 * Callable wrapper that sends the pre-cancel request for a travel id, whose outcome reaches the
 * view model through PreCancelTravelCallback.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.ChooseOrderApi

internal class PreCancelTravelRequest(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend operator fun invoke() {
        ChooseOrderApi.preCancelTravel(travelId, PreCancelTravelCallback(viewModel))
    }
}
