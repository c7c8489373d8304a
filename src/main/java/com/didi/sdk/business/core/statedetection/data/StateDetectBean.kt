/*
 * Gson-mapped models of the state detection data. StateDetectBean nests the strong and weak block
 * lists, and the push variant keeps the same eight fields but holds both lists as raw strings.
 * StatusResult and the two Common beans carry card state, card data and a head icon url.
 */
package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/** The driver's detected state: strong blocks stop taking orders, weak ones are hints. */
data class StateDetectBean(
    val status: Int? = null,
    val subStatus: Int? = null,
    val serviceType: Int? = null,
    val strongInfo: List<StrongInfo>? = null,
    val orderId: String? = null,
    val driverId: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val timestamp: Long? = null
) {
    data class StrongInfo(val code: String?, val title: String?, val subtitle: String?, val button: Button?) {
        data class Button(val text: String?, val url: String?)
    }

    data class WeakInfo(val code: String?, val title: String?, val features: List<DriverFeature>?) {
        /**
         * The JSON keys feature_key and feature_value map onto key and value; every other field
         * relies on its own name matching the JSON.
         */
        data class DriverFeature(@SerializedName("feature_key") val key: String?, @SerializedName("feature_value") val value: Int?)
    }
}

/** The detection push: as [StateDetectBean], with the block lists as JSON text. */
data class StateDetectPushBean(
    val status: Int?, val subStatus: Int?, val serviceType: Int?, val strongInfo: String?,
    val orderId: String?, val driverId: String?, val weakInfo: String?, val timestamp: Long?
)

enum class StatusResult { Loading, Success, Failure, TimeOut }

/**
 * Holds either card's data; both default to null.
 */
data class CommonDataBean(
    val orderData: StateDetectSelectorOrderListResponse.Data? = null,
    val hotMapData: StateDetectHotMapRecommendResponse.RecommendData? = null
)

data class CommonHeadIconBean(val imageUrl: String?)
