/*
 * Chainable builder: addParam returns the builder and overwrites a repeated key, and track can be
 * called again to send the current params.
 */
package com.didi.unifylogin.utils

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Builds one sign-in analytics event and sends it to Omega.
 */
class TrackerBuilder(private val event: String) {
    private val params = HashMap<String, Any>()

    fun addParam(key: String, value: Any) = apply { params[key] = value }

    fun track() = OmegaSDK.trackEvent(event, params)
}
