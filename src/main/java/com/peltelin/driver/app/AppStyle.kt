/*
 * Compares the toast helper's current style with KF on every call; any other style gives false.
 */
package com.peltelin.driver.app

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.model.toast.ToastStyle

/** The app's UI style (Kf or HH), as set at start in the toast config. */
object AppStyle {
    @JvmStatic
    fun isKfStyle() = ToastHelper.getInstance().toastStyle == ToastStyle.KF
}
