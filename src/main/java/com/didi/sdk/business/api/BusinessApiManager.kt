package com.didi.sdk.business.api

import com.didi.map.sug.business.data.SugDriverInfo

/**
 * Holds the map/sug business config from start; the driver's info is read through its provider
 * on each request.
 */
class BusinessApiManager private constructor() {
    var config: BusinessApiConfig? = null
        private set

    fun init(config: BusinessApiConfig) {
        this.config = config
    }

    /** The driver's info now, or null before init. */
    fun getDriverInfo(): SugDriverInfo? = config?.driverInfoProvider?.invoke()

    companion object {
        private val INSTANCE = BusinessApiManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
