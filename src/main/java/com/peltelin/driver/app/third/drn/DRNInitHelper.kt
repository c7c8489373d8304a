/*
 * Builds a DRN configuration and hands it to the DrnManager singleton. Its network section uses an
 * HTTP client made from the shared app context, an empty map of extra params, and common params
 * from NetParams.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.api.DrnConfig
import com.didi.sdk.business.api.DrnManager
import com.didi.sdk.foundation.net.HttpClientFactory
import com.peltelin.driver.app.third.net.NetParams

/**
 * Helper object for initializing DRN.
 */
object DRNInitHelper {

    /**
     * Initializes the DRN module.
     *
     * @param app Application context
     */
    @JvmStatic
    fun init(app: Application) {
        val manager = DrnManager.getInstance()
        val configBuilder = DrnConfig.Builder()
        val netBuilder = DrnConfig.NetConfig.Builder()
        netBuilder.httpClient(
            HttpClientFactory.create(
                CommonParams.getInstance().getAppContext()
            )
        )
        netBuilder.extraParams {
            emptyMap()
        }
        // NetParams.buildParams is wrapped in a lambda, so it runs when the config's consumer
        // calls it, not during init.
        netBuilder.commonParams {
            NetParams.buildParams(true)
        }
        configBuilder.netConfig(netBuilder.build())
        // The net config is attached before build(app), which is where the Application is
        // supplied.
        manager.init(configBuilder.build(app))
    }
}
