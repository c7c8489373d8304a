package com.didi.sdk.business.core.sfc.selectcity.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SelectCityBiz {
    suspend fun getDestCity(callback: NetRequestCallback<SFCDestCityResponse>) {
        // Request building and execution run on the IO dispatcher, so the caller suspends until
        // execute returns.
        withContext(Dispatchers.IO) {
            // City id and coordinates are read at call time, so each query uses the current
            // location.
            val request =
                NetRequest.Builder()
                    .url("dGetDestCity")
                    .params(CommonParams.getInstance().getBaseParams())
                    .param("city_id", CityLocation.getInstance().cityId)
                    .param("lat", CityLocation.getInstance().lat)
                    .param("lng", CityLocation.getInstance().lng)
                    .build()

            NetEngine.getInstance().execute(
                request,
                callback
            )
        }
    }
}
