package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The choose-order page of one travel. */
class SFCChooseOrderResponse : BaseNetResponse() {
    var data: ChooseOrderPage? = null

    class ChooseOrderPage
}
