/*
 * Carries the trip's evaluation info under data.evaluate_info; data and evaluateInfo both stay
 * null when absent.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo

class NTripDetailResponse : BaseNetResponse() {
    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("evaluate_info")
        val evaluateInfo: EvaluateInfo? = null
    }
}
