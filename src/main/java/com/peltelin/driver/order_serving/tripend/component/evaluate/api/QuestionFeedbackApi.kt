/*
 * Sends the trip-end feedback calls, a questionnaire answer and an evaluation, each as a
 * NetRequest path plus its params. Both pass through send, which adds the common base params and
 * hands the request to NetManager with a BaseNetResponse callback.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.api

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** The driver's trip-end feedback: questionnaire answers and the evaluation of the trip. */
class QuestionFeedbackApi {
    /**
     * Uploads one questionnaire answer keyed to the order: the question's id, body and stage, plus
     * the chosen answer's state and text.
     */
    fun uploadQuestionFeedback(
        oid: String, questionId: String?, questionBody: String?, questionStage: Int,
        answerState: Int, answerText: String?, callback: NetRequestCallback<BaseNetResponse>
    ) {
        send(
            NetRequest.Builder().setPath("dUploadQuestionFeedback").addParam("oid", oid).addParam("question_id", questionId)
                .addParam("question_body", questionBody).addParam("question_stage", questionStage)
                .addParam("answer_state", answerState).addParam("answer_text", answerText), callback
        )
    }

    /** Sends the driver's evaluation [state] of the trip. */
    fun submitEvaluate(oid: String?, state: Int, callback: NetRequestCallback<BaseNetResponse>) {
        send(NetRequest.Builder().setPath("dSubmitEvaluate").addParam("oid", oid).addParam("state", state), callback)
    }

    /**
     * Both calls end here, so the base params are added the same way to each.
     */
    private fun send(builder: NetRequest.Builder, callback: NetRequestCallback<BaseNetResponse>) {
        NetManager.getInstance().send(builder.commonParams(CommonParams.getInstance().baseParams).build(), callback)
    }
}
