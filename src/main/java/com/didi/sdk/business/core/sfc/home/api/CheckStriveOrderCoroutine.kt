/*
 * Builds one request to the dCheckStriveOrder path for a single order id and hands it, with the
 * caller's callback, to the shared NetManager instance.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import kotlinx.coroutines.CoroutineScope

class CheckStriveOrderCoroutine(private val oid: String, private val callback: NetRequestCallback<BaseNetResponse>) {

    /**
     * Unlike the sibling request classes, this attaches the token from CommonParams instead of the
     * base parameter set, and returns whatever NetManager.send returns.
     */
    suspend fun invokeOnScope(scope: CoroutineScope): Any? {
        val request = NetRequest.Builder()
            .setPath("dCheckStriveOrder")
            .addParams(CommonParams.getInstance().getToken())
            .addParam("oid", oid)
            .build()

        return NetManager.getInstance().send(request, callback)
    }
}
