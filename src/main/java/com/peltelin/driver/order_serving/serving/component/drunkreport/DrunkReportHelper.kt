/*
 * Wraps two network calls for drunk-driving reports and turns their responses into plain success
 * or failure callbacks. report checks its ids before calling DrunkReportApi.report, while
 * requestWhenWaitPassenger passes the order id straight to DrunkReportApi.requestReportInfo. Both
 * count a response as success only when it is non-null, errno is 0 and data is non-null. Any other
 * response, or a network error, goes to the failure callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * @desc 醉驾举报方法封装
 */
class DrunkReportHelper private constructor() {

    interface ReportCallback {
        fun onReportFailed()

        fun onReportSucceed(info: DrunkReportResult.Data)
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()
    }

    /**
     * Subclasses still have to implement onReportFailed. If a subclass overrides onReportSucceed
     * without calling super, the success broadcast is not sent.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    companion object {

        internal const val REPORT_LOADING_TIMEOUT = 6000L
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED: String = "com.didi.sdk.business.api.action.drunk_report_succeed"

        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            // The cast makes the call resolve to the ReportCallback overload. Without it, this
            // more specific overload would call itself and recurse.
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // A null or empty id fails at once, with no request sent; for example, a questionId of
            // "" reaches onReportFailed before returning.
            if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(questionId) || StringUtils.isEmpty(answerType)) {
                Logger2.getInstance().info("", "report cancel")
                callback.onReportFailed()
                return
            }
            // The non-null assertions hold because the check above returns whenever an id is null.
            DrunkReportApi.report(orderId!!, questionId!!, answerType!!, object : NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(id: String?, result: DrunkReportResult?) {
                    // Suppose errno is 0 but data is null: that still counts as a failure.
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onReportSucceed(result.data)
                    } else {
                        callback.onReportFailed()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onReportFailed()
                }
            })
        }

        /**
         * Unlike report, this does no empty check on orderId before sending the request.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestReportInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(id: String?, result: DrunkReportInfo?) {
                    if (result != null && result.errno == 0 && result.data != null) {
                        callback.onGetReportInfo(result.data)
                    } else {
                        callback.onGetReportInfoFailed()
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }
    }
}
