/*
 * Starts WebPageActivity with the URL and title as extras, and reports whether it was started.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.view.WebPageActivity

/**
 * Opens web links in the app's own web page.
 */
object WebService {
    @JvmStatic
    fun getInstance() = this

    fun openUrl(context: Context, url: String): Boolean = openUrl(context, url, "")

    fun openUrl(context: Context, url: String, title: String): Boolean {
        // An empty URL starts nothing and returns false.
        if (url.isEmpty()) return false
        val intent = Intent(context, WebPageActivity::class.java)
            .putExtra(WebPageActivity.EXTRA_URL, url).putExtra(WebPageActivity.EXTRA_TITLE, title)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
