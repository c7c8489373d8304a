/*
 * Builds the pick-up requests of serving: arrival with oid, and the route plan with travel_id.
 * Both pass through send, which adds the common base params, builds the request and hands it to
 * NetManager with the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/** Serving requests around the pick-up; callbacks run on the main thread. */
class ApplyArrivedRequest {
    /** The driver of a booked order asks to be marked arrived at the pick-up. */
    fun applyArrived(oid: String, listener: NetRequestCallback<ApplyArrivedResponse>) {
        send(NetRequest.Builder().setPath("dApplyArrived").addParam("oid", oid), listener)
    }

    /** The route plan (the order of the stops) of the carpool trip [travelId]. */
    fun queryRoutePlanning(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse?>) {
        send(NetRequest.Builder().setPath("dQueryRoutePlanning").addParam("travel_id", travelId), callback)
    }

    /**
     * The callback is typed with a star so the two calls, which have different response types, can
     * share this one path.
     */
    private fun send(builder: NetRequest.Builder, callback: NetRequestCallback<*>) {
        NetManager.getInstance().send(builder.commonParams(CommonParams.getInstance().baseParams).build(), callback)
    }
}
