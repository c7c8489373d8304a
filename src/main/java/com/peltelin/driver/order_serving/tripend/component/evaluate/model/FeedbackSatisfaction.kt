/*
 * Gson model of the satisfaction rating. FeedbackSatisfactionDialog takes it from its arguments,
 * uses titleEvaluate as the title, lists each choice's iconText and submits the picked choice's
 * stateEvaluate.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trip's satisfaction rating: its title, whether the driver rated already (1) and the choices. */
class FeedbackSatisfaction : Serializable {
    @SerializedName("title_evaluate")
    var titleEvaluate: String? = null
    @SerializedName("is_replied")
    var isReplied: Int = 0
    @SerializedName("content_evaluate_collection")
    var contentEvaluateCollection: List<ContentEvaluate>? = null
}
