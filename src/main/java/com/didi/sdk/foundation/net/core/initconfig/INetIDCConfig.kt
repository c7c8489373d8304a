/*
 * Config contract exposing an IDC toggle, a location city id and a trace id.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {

    fun enableIDC(): Boolean
    fun getLocCityId(): String?
    fun getOmegaTraceId(): String?
}
