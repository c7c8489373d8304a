/*
 * Keeps one business config for the whole process in an eagerly created singleton; init replaces
 * it, and config stays null until init runs.
 */
package com.didi.sdk.business.api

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

    companion object {
        private val INSTANCE = BusinessApiManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
