/*
 * Gson request body for sending an SMS code; the transient context stays out of the JSON, and
 * sendType, 0 by default, is set only through setSendType.
 */
package com.didi.unifylogin.base.net.pojo.request

import android.content.Context
import com.google.gson.annotations.SerializedName

/**
 * The body of the passport's send-SMS request; the phone goes in [phone] or [encryptedPhone].
 */
class MfaCodeMtParam(@Transient val context: Context, val token: String?) {
    @SerializedName("send_type")
    private var sendType: Int = 0
    @SerializedName("app_id")
    var appId: String? = null
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("encrypted_phone")
    var encryptedPhone: String? = null
    var phone: String? = null

    /**
     * Returns this object so calls can chain.
     */
    fun setSendType(sendType: Int) = apply { this.sendType = sendType }
}
