package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.Callback
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.Request
import kotlinx.coroutines.CoroutineScope

/**
 * Request of order list
 */
class SfcOrderListRequest(
    private val params: Map<String, Any>,
    private val callback: Callback<SFCOrderResponse>
) {
    /**
     * City id and coordinates are read from CityLocation on every call, and the caller's params
     * are added after them. The response goes to callback.
     */
    fun invokeInScope(scope: CoroutineScope): Any = NetEngine.getInstance().execute(
        Request.Builder()
            .operation("dGetSfcOrderList")
            .commonParams(CommonParams.getInstance().getBaseParams())
            .params("city_id", CityLocation.getInstance().cityId)
            .params("lat", CityLocation.getInstance().lat)
            .params("lng", CityLocation.getInstance().lng)
            .params(params)
            .build(),
        callback
    )
}
