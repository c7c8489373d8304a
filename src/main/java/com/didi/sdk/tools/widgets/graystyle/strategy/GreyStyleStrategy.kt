package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity
import android.app.Application

/**
 * Applies the grey style to the app and to the listed pages.
 */
interface GreyStyleStrategy {

    fun setWhitePage(pages: List<String>)

    fun apply(app: Application)

    fun hook(activity: Activity)

}
