/*
 * Fetches the travel list from dGetTravelList with only the common base parameters, sending it
 * through NetManager with a callback typed for SFCTravelResponse.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class GetTravelListCoroutine(private val callback: NetRequestCallback<SFCTravelResponse>) {

    /**
     * Takes no input of its own, builds a fresh request on each call and returns the result of
     * NetManager.send directly.
     */
    suspend fun invokeOnScope(scope: CoroutineScope): Any? {
        val request = NetRequest.Builder()
            .setPath("dGetTravelList")
            .addParams(CommonParams.getInstance().getBaseParams())
            .build()

        return NetManager.getInstance().send(request, callback)
    }
}
