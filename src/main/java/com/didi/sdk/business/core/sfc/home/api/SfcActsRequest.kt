/*
 * Fetches activity data for the SFC home page from the dGetSfcIndexActs path, tagged with the
 * fixed resource name d_swan_banner_sfc. NetManager runs the request, and the callback receives an
 * SFCActResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the callback; every request parameter is computed fresh on each invokeInScope call.
 * That includes send_time, taken from System.currentTimeMillis() in milliseconds since the epoch,
 * so two calls even a moment apart send different timestamps.
 */
class SfcActsRequest(
    private val callback: NetRequestCallback<SFCActResponse>
) {
    /**
     * City, latitude and longitude are read per call from CityLocation, as the other home requests
     * do.
     */
    suspend fun invokeInScope(scope: CoroutineScope) = NetManager.getInstance().invokeInScope(
        NetRequest.Builder()
            .setPath("dGetSfcIndexActs")
            .setHost(ApiHosts.getInstance().getSfcHost())
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .addParam("lat", CityLocation.getInstance().getLat())
            .addParam("lng", CityLocation.getInstance().getLng())
            .addParam("send_time", System.currentTimeMillis())
            .addParam("resource_name", "d_swan_banner_sfc")
            .build()
    , callback)
}
