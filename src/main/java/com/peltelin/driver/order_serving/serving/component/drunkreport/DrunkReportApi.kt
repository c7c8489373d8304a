/*
 * Both calls build a request on the base common params plus the order id, set a path and hand it
 * to NetManager with the caller's callback, returning at once. The report call also adds the
 * question id and answer type. The common params are read again at each call.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/** The drunk-driving report requests; callbacks run on the main thread. */
object DrunkReportApi {
    /** Sends the driver's answer [answerType] to the report question [questionId] of the order. */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>) {
        // The order id goes as oid, the question as question_id and the answer as answer_type.
        NetManager.getInstance().send(
            NetRequest.Builder().commonParams(CommonParams.getInstance().baseParams).setPath("dDrunkReport")
                .addParam("oid", orderId).addParam("question_id", questionId).addParam("answer_type", answerType).build(),
            callback
        )
    }

    /** Asks for the report question shown while the driver waits for the passenger. */
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>) {
        NetManager.getInstance().send(
            NetRequest.Builder().commonParams(CommonParams.getInstance().baseParams).setPath("dGetDrunkReportInfo")
                .addParam("oid", orderId).build(),
            callback
        )
    }
}
