/*
 * Value holders for pushed order-cancel, order-paid and travel-cancel events; all fields are
 * non-null.
 */
package com.didi.sdk.business.core.sfc.home.util.push.model

data class OrderCancelModel(val oid: String, val text: String, val tts: String)

data class OrderPaidModel(val oid: String)

data class TravelCancelModel(val travelId: String, val text: String)
