/*
 * Builds one POST request for an order's scene card and sends it through NetManager. The request
 * carries the shared base parameters, the order id and the current city id, and the caller's
 * callback receives the outcome.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.net

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse

class SceneCardRequest {

    /**
     * orderId may be null and is passed to addParam as it is; the result is whatever
     * NetManager.send returns, which the presenter ignores.
     */
    fun getSceneCard(orderId: String?, callback: NetRequestCallback<SceneCardResponse>): Any? {
        val request = NetRequest.Builder().commonParams(CommonParams.getInstance().getBaseParams())
            .setPath("dGetSceneCard")
            .method(NetRequestType.POST)
            .threadType(ThreadType.MAIN)
            .addParam("oid", orderId)
            .addParam("city_id", CityLocation.getInstance().cityId)
            .build()
        return NetManager.getInstance().send(request, callback)
    }

}
