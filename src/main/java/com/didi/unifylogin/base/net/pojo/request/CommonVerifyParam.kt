/*
 * Gson request body for verifying a code; the context is transient, so Gson leaves it out, while
 * token, phone and code keep their own names.
 */
package com.didi.unifylogin.base.net.pojo.request

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * The body of the passport's code-verify request.
 */
class CommonVerifyParam(@Transient val context: Context, val token: String?) {
    @SerializedName("app_id")
    var appId: String? = null
    var phone: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
    var code: String? = null
}
