/*
 * Builds the state-detection requests and sends them through NetManager, each one carrying the
 * shared base parameters from CommonParams. The start and feature-update calls report back through
 * the caller's NetRequestCallback. The two suspend reads await the answer in the calling coroutine
 * and hand back the parsed response.
 */
package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * The driver state-detection requests. The detection result itself arrives later by push; the
 * order selector and hot-map recommendations are read directly (null on any error).
 */
class StateDetectNet {

    /**
     * Base parameters are added before the call's own map, so every endpoint gets the same common
     * set. The default empty map keeps the no-argument endpoints short.
     */
    private fun request(api: String, params: Map<String, Any?> = emptyMap()) = NetRequest.Builder()
        .setPath(api).addParams(CommonParams.getInstance().getBaseParams()).addParams(params).build()

    fun startDetect(callback: NetRequestCallback<BaseNetResponse>) {
        NetManager.getInstance().send(request("dStartStateDetect"), callback)
    }

    /**
     * An anonymous subclass is needed here because a plain Ignore<T>() would lose its type
     * argument to erasure, while the object expression keeps it in its generic superclass.
     */
    suspend fun cyBorgOrder(): StateDetectSelectorOrderListResponse? =
        NetManager.getInstance().invokeInScope(request("dGetSelectorOrderList"), object : Ignore<StateDetectSelectorOrderListResponse>() {})

    suspend fun hotMapRecommend(): StateDetectHotMapRecommendResponse? =
        NetManager.getInstance().invokeInScope(request("dGetHotMapRecommend"), object : Ignore<StateDetectHotMapRecommendResponse>() {})

    fun updateDriverFeature(features: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        // A null feature list is sent as an empty list, so the request always carries the features
        // key.
        NetManager.getInstance().send(request("dUpdateDriverFeature", mapOf("features" to features.orEmpty())), callback)
    }

    /** Names the answer's type for the parser; the answer is returned, errors give null. */
    private open class Ignore<T> : NetRequestCallback<T> {
        override fun onReceiveResponse(id: String?, result: T?) {}
        override fun onReceiveError(id: String?, error: BaseNetResponse?) {}
    }
}
