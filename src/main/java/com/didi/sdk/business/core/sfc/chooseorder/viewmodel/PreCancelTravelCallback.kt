package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * errno 0 marks the travel as pre-cancelled; anything else shows the server message.
 */
class PreCancelTravelCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<BaseNetResponse> {
    override fun onReceiveError(request: String?, response: BaseNetResponse?) {
        BusinessApi.getInstance().dismissLoading()
        viewModel.showErrorMessage(response?.errmsg)
    }

    override fun onReceiveResponse(request: String?, response: BaseNetResponse?) {
        BusinessApi.getInstance().dismissLoading()
        if (response == null || response.errno != 0) {
            viewModel.showErrorMessage(response?.errmsg)
        } else {
            viewModel.preCancelled.value = true
        }
    }
}
