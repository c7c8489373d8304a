/*
 * Network response whose data may carry a passenger card: an order id plus guide content text,
 * with every level nullable.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var passengerCard: PassengerCard? = null
    }

    /** 前置卡片 */
    class PassengerCard {
        var orderId: String? = null
        var guide: Guide? = null
    }

    class Guide {
        var content: String? = null
    }
}
