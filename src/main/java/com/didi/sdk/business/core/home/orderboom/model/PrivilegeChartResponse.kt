package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** Reply of dOrderBoom: the boom peaks of the city. */
class PrivilegeChartResponse : BaseNetResponse() {
    val data: PrivilegeChartData? = null

    /** The date and ranges that a privilege list is asked for. */
    class PrivilegeChartData(
        val title: String? = null,
        @SerializedName("boom_date") val boomDate: String? = null,
        @SerializedName("boom_ranges") val boomRanges: List<String>? = null
    )
}
