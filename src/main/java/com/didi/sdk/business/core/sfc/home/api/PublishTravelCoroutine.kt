/*
 * Publishes a travel through dPublishTravel in one request built from the common base parameters,
 * the current city id, latitude and longitude from the CityLocation singleton, and the caller's
 * params, then sends it with its callback through NetManager.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class PublishTravelCoroutine(private val params: Map<String, Any>, private val callback: NetRequestCallback<SFCPublishTravelResponse>) {

    suspend fun invokeOnScope(scope: CoroutineScope): Any? {
        // The three location values come from separate CityLocation reads when this method runs,
        // and the caller's params are added after them, the same order the business-area request
        // uses.
        val request = NetRequest.Builder()
            .setPath("dPublishTravel")
            .addParams(CommonParams.getInstance().getBaseParams())
            .addParam("city_id", CityLocation.getInstance().getCityId())
            .addParam("lat", CityLocation.getInstance().getLat())
            .addParam("lng", CityLocation.getInstance().getLng())
            .addParams(params)
            .build()

        return NetManager.getInstance().send(request, callback)
    }
}
