package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.ResponseCallback

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the order list from the order host, unlike the sibling home requests, which go to the
 * SFC host.
 */
class BusinessOrderListRequest(
    private val params: Map<String, Any>,
    private val callback: ResponseCallback<SFCOrderResponse>
) {

    suspend fun invokeInScope(scope: CoroutineScope) = NetEngine.getInstance().invokeInScope(
        NetRequest.Builder()
            .setApiName("dBusinessOrderList")
            .setHost(ApiHosts.getInstance().getOrderHost())
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .addParams(params)
            .build()
    , callback)
}
