/*
 * Turns the choose-order page response into view model state. Each path first hides the loading
 * indicator and clears loading. On success it publishes the data to chooseOrderPage, and on
 * failure it nulls that value and shows the error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class ChooseOrderPageCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<SFCChooseOrderResponse> {
    override fun onReceiveError(request: String?, response: BaseNetResponse?) {
        BusinessApi.getInstance().dismissLoading()
        viewModel.loading.value = false
        viewModel.chooseOrderPage.value = null
        viewModel.showErrorMessage(response?.errmsg)
    }

    override fun onReceiveResponse(request: String?, response: SFCChooseOrderResponse?) {
        BusinessApi.getInstance().dismissLoading()
        viewModel.loading.value = false
        // A null response, or any errno other than 0, is handled the same way as a transport
        // error.
        if (response == null || response.errno != 0) {
            viewModel.chooseOrderPage.value = null
            viewModel.showErrorMessage(response?.errmsg)
        } else {
            viewModel.chooseOrderPage.value = response.data
        }
    }
}
