/*
 * Gson model of the trip-end evaluation block, joining the FeedbackSatisfaction rating and the
 * FeedbackQuestionnaire list; each field stays null when its key is missing.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The trip-end evaluation block: the rating, the text of its detail entrance and the questionnaire. */
class EvaluateInfo : Serializable {
    @SerializedName("feedback_satisfaction")
    var feedbackSatisfaction: FeedbackSatisfaction? = null
    @SerializedName("feedback_change_text")
    var feedbackChangeText: String? = null
    @SerializedName("feedback_questionnaire_list")
    var feedbackQuestionnaireList: List<FeedbackQuestionnaire>? = null
}
