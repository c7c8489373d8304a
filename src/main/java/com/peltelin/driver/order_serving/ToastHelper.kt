package com.peltelin.driver.order_serving

/**
 * The serving pages' toast: the app's toast service, in the style set at start.
 */
object ToastHelper {
    /** Shows [text] briefly; an empty text shows nothing. */
    @JvmStatic
    fun showToast(text: String?) = com.didi.sdk.business.api.ToastHelper.getInstance().showToast(text)
}
