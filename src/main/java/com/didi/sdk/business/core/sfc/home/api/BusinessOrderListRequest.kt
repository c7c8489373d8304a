/*
 * Builds a request for the dBusinessOrderList path on the order host and passes it, with the
 * callback, to NetManager's invokeInScope, so the callback receives an SFCOrderResponse. The
 * request always carries the current city id, followed by any caller-supplied params.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.CoroutineScope

class BusinessOrderListRequest(
    private val params: Map<String, Any>,
    private val callback: NetRequestCallback<SFCOrderResponse>
) {

    /**
     * city_id is read from CityLocation on each call, so a reused instance sends the city current
     * at that call.
     */
    suspend fun invokeInScope(scope: CoroutineScope) = NetManager.getInstance().invokeInScope(
        NetRequest.Builder()
            .setPath("dBusinessOrderList")
            .setHost(ApiHosts.getInstance().getOrderHost())
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .addParams(params)
            .build()
    , callback)
}
