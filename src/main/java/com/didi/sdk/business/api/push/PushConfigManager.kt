/*
 * A singleton holding one volatile PushConfig. It is null until set, and LoginServiceProvider
 * reads its callback for push params.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.ninetyonecekxa.PushConfig

/**
 * Holds the push config that DriverApplication builds at start.
 */
class PushConfigManager private constructor() {

    @Volatile
    var config: PushConfig? = null

    companion object {
        private val instance = PushConfigManager()

        @JvmStatic
        fun getInstance(): PushConfigManager = instance
    }
}
