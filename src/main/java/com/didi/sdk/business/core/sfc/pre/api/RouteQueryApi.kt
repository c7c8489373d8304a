package com.didi.sdk.business.core.sfc.pre.api

import com.didi.sdk.business.core.sfc.chooseorder.api.ChooseOrderApi
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequestCallback

class RouteQueryApi {

    /** The route schedule of a travel (stops in order) for RouteScheduleDialogFragment. */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse?>) {
        NetEngine.getInstance().execute(ChooseOrderApi.travelRequest("dQueryTravelRoute", travelId), callback)
    }
}
