/*
 * Requests destination cities for the current location, sending the base common params plus city
 * id, latitude and longitude. The response is delivered to the supplied callback, not returned.
 */
package com.didi.sdk.business.core.sfc.selectcity.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SelectCityBiz {
    suspend fun getDestCity(callback: NetRequestCallback<SFCDestCityResponse>) {
        // Building and sending run on the IO dispatcher. The caller resumes once send returns, and
        // the result reaches it only through the callback.
        withContext(Dispatchers.IO) {
            val request =
                NetRequest.Builder()
                    .setPath("dGetDestCity")
                    .addParams(CommonParams.getInstance().getBaseParams())
                    .addParam("city_id", CityLocation.getInstance().cityId)
                    .addParam("lat", CityLocation.getInstance().lat)
                    .addParam("lng", CityLocation.getInstance().lng)
                    .build()

            NetManager.getInstance().send(
                request,
                callback
            )
        }
    }
}
