/*
 * Builds a request with ChooseOrderApi.travelRequest from the name dQueryTravelRoute and the
 * travel id, and sends it through the NetManager singleton. Results reach the given callback.
 */
package com.didi.sdk.business.core.sfc.pre.api

import com.didi.sdk.business.core.sfc.chooseorder.api.ChooseOrderApi
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback

class RouteQueryApi {

    /** The route schedule of a travel (stops in order) for RouteScheduleDialogFragment. */
    fun queryRoute(travelId: String?, callback: NetRequestCallback<SFCQueryRouteResponse?>) {
        NetManager.getInstance().send(ChooseOrderApi.travelRequest("dQueryTravelRoute", travelId), callback)
    }
}
