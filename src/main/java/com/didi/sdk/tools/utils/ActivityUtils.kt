/*
 * Screen size and activity liveness checks; screenInfo builds a new ScreenInfo from the current
 * display metrics on every read instead of caching one.
 */
package com.didi.sdk.tools.utils

import android.app.Activity
import com.didi.sdk.tools.utils.ktx.appContext

object ActivityUtils {

    class ScreenInfo(val width: Int, val height: Int)

    /** The screen size in pixels. */
    @JvmStatic
    val screenInfo: ScreenInfo
        get() = appContext.resources.displayMetrics.let { ScreenInfo(it.widthPixels, it.heightPixels) }

    /** True when the activity is missing or finishing/destroyed, so nothing may be shown on it. */
    @JvmStatic
    fun isIllegal(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed
}
