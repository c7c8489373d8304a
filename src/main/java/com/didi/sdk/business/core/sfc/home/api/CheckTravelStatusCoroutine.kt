/*
 * Sends a dCheckTravelStatus request for one travel id through the shared NetManager instance,
 * with the result going to a callback typed for CheckTravelStatusResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class CheckTravelStatusCoroutine(private val travelId: String, private val callback: NetRequestCallback<CheckTravelStatusResponse>) {

    suspend fun invokeOnScope(scope: CoroutineScope): Any? {
        // The id is sent under the key travel_id, next to the common base parameters read from
        // CommonParams each time this method runs.
        val request = NetRequest.Builder()
            .setPath("dCheckTravelStatus")
            .addParams(CommonParams.getInstance().getBaseParams())
            .addParam("travel_id", travelId)
            .build()

        return NetManager.getInstance().send(request, callback)
    }
}
