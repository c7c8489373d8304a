/*
 * Builds the order-list request from the common base parameters, the current city id, latitude and
 * longitude from CityLocation, and then the caller's extra parameters. It passes the request and
 * the callback to NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Request of order list
 */
class SfcOrderListRequest(
    private val params: Map<String, Any>,
    private val callback: NetRequestCallback<SFCOrderResponse>
) {
    /**
     * Location is read from the CityLocation singleton each time this runs, not at construction,
     * so every call sends the current values. The caller's params are added after the location
     * fields, and the result of send is returned unchanged.
     */
    fun invokeInScope(scope: CoroutineScope): Any = NetManager.getInstance().send(
        NetRequest.Builder()
            .setPath("dGetSfcOrderList")
            .commonParams(CommonParams.getInstance().getBaseParams())
            .addParam("city_id", CityLocation.getInstance().cityId)
            .addParam("lat", CityLocation.getInstance().lat)
            .addParam("lng", CityLocation.getInstance().lng)
            .addParams(params)
            .build(),
        callback
    )
}
