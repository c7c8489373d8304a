package com.didi.sdk.business.core.sfc.pre.api

import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

class RouteQueryApi {

    /** The route schedule of a travel (stops in order) for RouteScheduleDialogFragment. */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse?>) {
        NetEngine.getInstance().execute(
            NetRequest.Builder()
                .setApiName("dQueryTravelRoute")
                .setHost(ApiHosts.getInstance().getSfcHost())
                .addParams(CommonParams.getInstance().getBaseParams())
                .addParam("travel_id", travelId)
                .build(),
            callback
        )
    }
}
