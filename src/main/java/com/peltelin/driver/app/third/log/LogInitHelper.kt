/*
 * Initializes the Logger2 singleton, preferring a config that LogConfigStore already holds for
 * this app. When the store has none, it builds a default from app and device info and adds a crash
 * message hook.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppInfoProvider
import com.didi.sdk.business.api.DeviceInfoProvider
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogConfigStore
import com.didi.sdk.business.api.Logger2
import com.peltelin.driver.util.CrashUtil

object LogInitHelper {

    /**
     * init log lib
     */
    @JvmStatic
    fun init(app: Application) {
        val config = LogConfigStore.getInstance()
            .getConfig(app)
        if (config != null) {
            // Returning here makes the fallback below run only when the store yields null.
            return Logger2.getInstance().init(config)
        } else {
            Logger2.getInstance().init(
                LogConfig.Builder()
                    .context(app)
                    .appId(AppInfoProvider.getInstance().getAppId())
                    .uploadUrl("https://logs.example/")
                    .appVersion(AppInfoProvider.getInstance().getAppVersion() ?: "")
                    .deviceId(DeviceInfoProvider.getInstance().getDeviceId() ?: "")
                    .crashMessageProvider {
                        CrashUtil.createCrashMessage(app, it)
                    }
                    .build()
            )
        }
    }
}
