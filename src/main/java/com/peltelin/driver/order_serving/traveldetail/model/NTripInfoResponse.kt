/*
 * Gson model of the trip-info response, of which only the banner Tips is defined here; each Tips
 * field is read from its snake_case JSON key and stays null when that key is absent.
 */
package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NTripInfoResponse : BaseNetResponse() {
    /** The banner over the trip detail: its text, colors ("#RRGGBB") and icon URL. */
    class Tips : Serializable {
        @SerializedName("tips_text")
        var tipsText: String? = null
        @SerializedName("background_color")
        var backgroundColor: String? = null
        @SerializedName("font_color")
        var fontColor: String? = null
        @SerializedName("tips_icon")
        var tipsIcon: String? = null
    }
}
