/*
 * Callable wrapper that fetches the choose-order page for a travel id, whose result reaches the
 * view model only through ChooseOrderPageCallback.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.ChooseOrderApi

internal class ChooseOrderPageRequest(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend operator fun invoke() {
        ChooseOrderApi.getChooseOrderPage(travelId, ChooseOrderPageCallback(viewModel))
    }
}
