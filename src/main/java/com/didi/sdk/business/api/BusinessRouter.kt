/*
 * Routes a link either to the app's web page service or to a system VIEW intent. The context is
 * the top activity when there is one, else the application context.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.peltelin.driver.app.DriverApplication

/**
 * Opens a link by its type: [TYPE_WEB] (and any type not known) in the app's web page, [TYPE_SCHEME]
 * by a VIEW intent.
 */
object BusinessRouter {
    const val TYPE_WEB = 1
    const val TYPE_SCHEME = 2

    @JvmStatic
    fun getInstance() = this

    /** @return false when the url is empty or nothing can open it */
    fun openUrl(url: String?, type: Int, title: String): Boolean {
        if (url.isNullOrEmpty()) return false
        val context = AppHelper.getInstance().topActivity ?: DriverApplication.getAppContext()
        // Any type other than TYPE_SCHEME goes to the web service, so an unknown type such as 7
        // acts like TYPE_WEB. The service's result is returned as is.
        if (type != TYPE_SCHEME) return WebService.getInstance().openUrl(context, url, title)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a context that is not an activity requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Returns false when no app handles the link, instead of letting startActivity throw.
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
