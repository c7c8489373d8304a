/*
 * Sends the trip-detail request through NetManager with the common base params, the order and
 * travel ids, and two flags encoded as 1 or 0 instead of true or false.
 */
package com.peltelin.driver.order_serving.tripend.api

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

class TripDetailRequest {
    /** Asks for the trip's detail; the callback runs on the main thread. */
    fun requestTripDetail(
        oid: String, travelId: String?, needEvaluate: Boolean, fromHistory: Boolean,
        callback: NetRequestCallback<NTripDetailResponse>
    ) {
        // For example, needEvaluate true and fromHistory false send need_evaluate=1 and
        // from_history=0 next to oid and travel_id.
        NetManager.getInstance().send(
            NetRequest.Builder().commonParams(CommonParams.getInstance().baseParams).setPath("dGetTripDetail")
                .addParam("oid", oid).addParam("travel_id", travelId)
                .addParam("need_evaluate", if (needEvaluate) 1 else 0).addParam("from_history", if (fromHistory) 1 else 0)
                .build(),
            callback
        )
    }
}
