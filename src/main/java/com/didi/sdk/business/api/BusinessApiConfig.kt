/*
 * Holds the three required inputs of the map/sug business API. They can only be created through
 * Builder, which refuses to build while any input is missing.
 */
package com.didi.sdk.business.api

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * What the map/sug business API is started with: the app, the host's source type and a provider
 * read each time the driver's info is needed.
 */
class BusinessApiConfig private constructor(
    val application: Application,
    val sourceType: SourceType,
    val driverInfoProvider: () -> SugDriverInfo
) {
    /**
     * Each setter returns the Builder, so calls chain, and a later call for the same field
     * replaces the earlier value.
     */
    class Builder {
        private var application: Application? = null
        private var sourceType: SourceType? = null
        private var driverInfoProvider: (() -> SugDriverInfo)? = null

        fun application(app: Application) = apply { application = app }
        fun sourceType(type: SourceType) = apply { sourceType = type }
        fun driverInfoProvider(provider: () -> SugDriverInfo) = apply { driverInfoProvider = provider }

        /**
         * A missing input throws IllegalArgumentException whose message is the field's name. For
         * example, leaving out sourceType fails with "sourceType".
         */
        fun build() = BusinessApiConfig(
            requireNotNull(application) { "application" },
            requireNotNull(sourceType) { "sourceType" },
            requireNotNull(driverInfoProvider) { "driverInfoProvider" }
        )
    }
}
