/*
 * Asks the SFC host's dGetDestCountyInfo path about a destination city, sending targetCityId along
 * with the current city and coordinates. NetManager runs the request, and the callback receives an
 * SFCDestCountyResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.CoroutineScope

class DestCountyInfoRequest(
    private val targetCityId: Int,
    private val callback: NetRequestCallback<SFCDestCountyResponse>
) {

    /**
     * City id, lat and lng are each read from CityLocation when this runs rather than at
     * construction, so an instance invoked later sends the position current at that later call.
     */
    suspend fun invokeInScope(scope: CoroutineScope) = NetManager.getInstance().invokeInScope(
        NetRequest.Builder()
            .setPath("dGetDestCountyInfo")
            .setHost(ApiHosts.getInstance().getSfcHost())
            .addParam("target_city_id", targetCityId)
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .addParam("lat", CityLocation.getInstance().getLat())
            .addParam("lng", CityLocation.getInstance().getLng())
            .build()
    , callback)
}
