/*
 * Requests business-area data from dBusinessArea for the current city, putting the common base
 * parameters, the city id from the CityLocation singleton and the caller's params into one request
 * that goes with its callback to NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class GetBusinessAreaCoroutine(private val params: Map<String, Any>, private val callback: NetRequestCallback<SFCBusinessAreaResponse>) {

    suspend fun invokeOnScope(scope: CoroutineScope): Any? {
        // The city id is read when this method runs, not when the object is built, and the
        // caller's params are added after it.
        val request = NetRequest.Builder()
            .setPath("dBusinessArea")
            .addParams(CommonParams.getInstance().getBaseParams())
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .addParams(params)
            .build()

        return NetManager.getInstance().send(request, callback)
    }
}
