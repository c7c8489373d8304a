/*
 * Gson model of one questionnaire question and its answer choices. The question's id, body and
 * stage, and an answer's state and text, are the fields that
 * QuestionFeedbackApi.uploadQuestionFeedback sends.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One question of the trip-end questionnaire; answered (1) when one of its answers is chosen (1). */
class FeedbackQuestionnaire : Serializable {
    @SerializedName("question_id")
    var questionId: String? = null
    @SerializedName("question_body")
    var questionBody: String? = null
    @SerializedName("question_stage")
    var questionStage: Int = 0
    @SerializedName("question_answer_status")
    var questionAnswerStatus: Int = 0
    /**
     * Defaults to an empty list rather than null, but its entries are typed nullable, so readers
     * must skip null answers.
     */
    @SerializedName("answer_list")
    var answerList: List<Answer?> = ArrayList()

    class Answer : Serializable {
        @SerializedName("answer_is_chosen")
        var answerIsChosen: Int = 0
        @SerializedName("answer_state")
        var answerState: Int = 0
        @SerializedName("answer_text")
        var answerText: String? = null
    }
}
