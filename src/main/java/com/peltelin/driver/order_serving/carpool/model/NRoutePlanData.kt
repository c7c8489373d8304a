/*
 * Gson fills oid from the JSON key oid; it stays null when the key is absent.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One stop of the carpool route plan: the order it serves. */
class NRoutePlanData : Serializable {
    @SerializedName("oid")
    val oid: String? = null
}
