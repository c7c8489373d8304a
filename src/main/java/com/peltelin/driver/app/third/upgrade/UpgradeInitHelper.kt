/*
 * Gives the upgrade manager a config: SdkConfig's when it is non-null, otherwise a local adapter.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

/**
 * 升级
 */
object UpgradeInitHelper {

    @JvmStatic
    fun init(app: Application) {
        val config = SdkConfig.getInstance().getUpgradeConfig(app)
        if (config != null) {
            UpgradeManager.getInstance().setConfig(config)
            return
        }
        UpgradeManager.getInstance().setConfig(UpgradeConfigImpl())
    }

    const val API_HOST = "https://apm.fleetvendor.example"

    /**
     * Keeps every SimpleUpgradeConfigAdapter default except the host, which returns API_HOST.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }

    }

}
