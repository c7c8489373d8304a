/*
 * Carries the route plan list under data.list on top of the common response fields; either level
 * may be null.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

class QueryRoutePlanningResponse : BaseNetResponse() {
    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("list")
        val list: List<NRoutePlanData>? = null
    }
}
