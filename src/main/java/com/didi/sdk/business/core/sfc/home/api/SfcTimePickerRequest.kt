/*
 * Sends the time-picker request for an optional order id. It uses the picker-specific common
 * params and only the city id as location, and passes results to the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.home.model.SFCTimePickerResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Time picker request
 */
class SfcTimePickerRequest(
    private val oid: String,
    private val callback: NetRequestCallback<SFCTimePickerResponse>
) {
    fun invokeInScope(scope: CoroutineScope): Any {
        val params = LinkedHashMap<String, Any>()
        // An empty oid is left out entirely, so the request then carries no oid key rather than a
        // blank one.
        if (!StringUtils.isEmpty(oid)) {
            params["oid"] = oid
        }

        // Unlike the order-list request, no latitude or longitude is sent.
        return NetManager.getInstance().send(
            NetRequest.Builder().setPath("dGetSfcTimePicker")
                .commonParams(CommonParams.getInstance().getPickerParams())
                .addParam("city_id", CityLocation.getInstance().cityId)
                .addParams(params).build(), callback)
    }
}
