/*
 * Gson model of one evaluation choice. EvaluateDialogFragment reads it from its arguments as a
 * Serializable, shows iconText and explainText, and submits stateEvaluate.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One evaluation choice: its state, icon and texts, and whether the driver chose it (1). */
class ContentEvaluate : Serializable {
    @SerializedName("is_chosen")
    var isChosen: Int = 0
    @SerializedName("state_evaluate")
    var stateEvaluate: Int = 0
    @SerializedName("icon_unchose_url")
    var iconUnchoseUrl: String? = null
    @SerializedName("icon_text")
    var iconText: String? = null
    @SerializedName("explain_text")
    var explainText: String? = null
}
