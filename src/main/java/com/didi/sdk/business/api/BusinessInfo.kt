/*
 * Reads facts about the running app from its application context; appName loads the label anew on
 * every read and caches nothing.
 */
package com.didi.sdk.business.api

import com.peltelin.driver.app.DriverApplication

/**
 * Facts about the running app.
 */
object BusinessInfo {
    @JvmStatic
    fun getInstance() = this

    /** The app's label from the manifest. */
    val appName: String
        get() = DriverApplication.getAppContext().let { it.applicationInfo.loadLabel(it.packageManager).toString() }
}
