/*
 * Adds an empty data object to the common response fields; a missing data block leaves data null.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DrunkReportInfo : BaseNetResponse() {
    @SerializedName("data")
    val data: Data? = null

    class Data : Serializable
}
