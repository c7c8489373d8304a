package com.peltelin.driver.order_serving

import android.widget.Toast
import com.didi.sdk.tools.utils.ktx.appContext

object ToastHelper {
    /** Shows [text] briefly; an empty text shows nothing. */
    @JvmStatic
    fun showToast(text: String?) {
        if (!text.isNullOrEmpty()) Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
    }
}
