/*
 * Sets up the event tracker. It prefers a config supplied by SdkConfig and falls back to one built
 * here from CommonParams hosts and AppInfoProvider values. Both paths end by setting the common
 * param source_type to 2.
 */
package com.peltelin.driver.app.third.track

import android.app.Application
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.api.OmegaConfig
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.SdkConfig
import com.didi.sdk.business.api.AppInfoProvider

/**
 * 埋点
 */
object TrackInitHelper {

    private const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.fleetvendor.driver.fictitious"

    @JvmStatic
    fun init(app: Application) {
        val config = SdkConfig.getInstance().getOmegaConfig(app)
        // A non-null config from SdkConfig wins, and the return skips the builder, so source_type
        // must also be set inside this branch.
        if (config != null) {
            OmegaTracker.getInstance().init(config)
            OmegaTracker.getInstance().setCommonParam("source_type", 2)
            return
        }

        OmegaTracker.getInstance().init(
            OmegaConfig.Builder().setContext(app)
                .setMasHost(CommonParams.getInstance().getMasHost())
                .setOmegaHost(CommonParams.getInstance().getOmegaHost())
                .setParams(object : OmegaConfig.Params {
                    // The company id and package name are read from AppInfoProvider each time the
                    // tracker asks for them.
                    override fun getCompanyId(): String {
                        return AppInfoProvider.getInstance().getCompanyId()
                    }

                    override fun getPackageName(): String {
                        return AppInfoProvider.getInstance().getPackageName()
                    }

                    // The tracker receives the constant OMEGA_VIRTUAL_PACKAGE_NAME as its app id,
                    // not the value from getPackageName.
                    override fun getAppId(): String {
                        return OMEGA_VIRTUAL_PACKAGE_NAME
                    }

                    override fun getToken(): String {
                        return ""
                    }
                }).build()
        )
        OmegaTracker.getInstance().setCommonParam("source_type", 2)
    }

}
