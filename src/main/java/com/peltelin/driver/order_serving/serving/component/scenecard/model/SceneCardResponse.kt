/*
 * Gson model of the scene card reply: an optional data object holding an optional right card, with
 * both levels nullable.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SceneCardResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data(@SerializedName("right_card") val rightCard: RightCard?) : Serializable
}
