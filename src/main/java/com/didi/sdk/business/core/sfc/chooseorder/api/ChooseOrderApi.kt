package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.PreCancelTravelCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Requests of the choose-order page, sent to the SFC host with the base parameters and travel_id.
 */
object ChooseOrderApi {

    fun getChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) {
        NetManager.getInstance().send(travelRequest("dGetChooseOrderPage", travelId), callback)
    }

    fun preCancelTravel(travelId: String, callback: PreCancelTravelCallback) {
        NetManager.getInstance().send(travelRequest("dPreCancelTravel", travelId), callback)
    }

    /** An SFC request about one travel (RouteQueryApi sends one too). */
    internal fun travelRequest(api: String, travelId: String?) = NetRequest.Builder()
        .setPath(api)
        .setHost(ApiHosts.getInstance().getSfcHost())
        .addParams(CommonParams.getInstance().getBaseParams())
        .addParam("travel_id", travelId)
        .build()
}
