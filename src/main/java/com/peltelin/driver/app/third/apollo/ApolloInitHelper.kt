/*
 * Sets up the toggle service with a fixed base URL and namespace and a provider of device, driver
 * and app attributes. It also asks the service to refresh whenever the driver's login state
 * changes. init links the two parts by registering this singleton as the login listener.
 */
package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.DriverInfoServiceHolder
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.ToggleConfig
import com.didi.sdk.business.api.ToggleService

object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    private const val BASE_URL = "https://toggle.example/"
    private const val NAMESPACE = "gulf_driver"

    @JvmStatic
    fun init(app: Application) {
        DriverInfoServiceHolder.getInstance().addLoginStateChangedListener(this)
        ToggleService.getInstance()
                .init(ToggleConfig.Builder().setApplication(app)
                .setBaseUrl(BASE_URL)
                .setNamespace(NAMESPACE)
                .setParamsProvider {
                    mutableMapOf<String, Any?>().apply {
                        this["model"] = DeviceInfoProvider.getInstance().getModel()
                        this["car_level"] = DriverInfoServiceHolder.getInstance().getCarLevel() ?: ""
                        this["registered_city"] = DriverInfoServiceHolder.getInstance().getRegisteredCity() ?: ""
                        this["app_id"] = AppInfoProvider.getInstance().getAppId()
                        this["company_id"] = AppInfoProvider.getInstance().getCompanyId()
                        this["package_name"] = AppInfoProvider.getInstance().getPackageName()
                        this["pid"] = DriverInfoServiceHolder.getInstance().getPid()
                    }
                }.build())
    }

    /**
     * isLogin is not read, so both login and logout call refresh.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        ToggleService.getInstance().refresh()
    }
}
