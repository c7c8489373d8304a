package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.CoroutineScope

/**
 * Carries only the current city, read from CityLocation on every call, so results follow city
 * changes between calls.
 */
class SfcIndexRequest(private val callback: NetRequestCallback<SFCIndexResponse>) {

    suspend fun invokeInScope(scope: CoroutineScope) = NetManager.getInstance().invokeInScope(
        NetRequest.Builder()
            .setPath("dSfcIndex")
            .setHost(ApiHosts.getInstance().getSfcHost())
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .build()
    , callback)
}
