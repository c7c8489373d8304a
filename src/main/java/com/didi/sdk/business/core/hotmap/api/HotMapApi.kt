package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.WebService

/** The heat map of demand around the driver, opened as the order host's map page at the driver's place. */
class HotMapApi private constructor() {

    fun openHotMap(context: Context): Boolean {
        val loc = CityLocation.getInstance()
        return WebService.getInstance().openUrl(context,
            ApiHosts.getInstance().orderHost + "/hotmap?city_id=${loc.cityId}&lat=${loc.lat}&lng=${loc.lng}")
    }

    companion object {
        private val instance = HotMapApi()

        @JvmStatic
        fun get() = instance
    }
}
