package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * Applies the grey style using only the application.
 */
interface GreyStyleStrategy {

    fun apply(app: Application)

}
