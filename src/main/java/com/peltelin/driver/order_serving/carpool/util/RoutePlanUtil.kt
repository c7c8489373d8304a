/*
 * Queries the carpool route plan for one travel id and hands the resulting list to a listener. The
 * caller calls getRoutePlan, which stores the id and listener. getRouteList then shows a loading
 * dialog, starts a timeout timer and sends the request. A valid reply is cached in a companion
 * list that all instances share, and then passed to the listener. An invalid reply or a network
 * error opens a retry dialog that reruns the same query.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.request.ApplyArrivedRequest
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

/**
 * 拼车路线安排。
 */
class RoutePlanUtil {

    /**
     * Kept in fields so that a retry from the dialog reuses the same id and listener; a new
     * getRoutePlan call replaces both.
     */
    private var mTravelId: String? = null
    private var mRoutePlanListener: RoutePlanListener? = null

    companion object {
        const val TAG = "RoutePlanUtil =>"

        /**
         * Starts as an empty list and is replaced by each accepted query or by
         * updateRoutePlanData. Readers may receive null if null was stored.
         */
        private var mRouteList: List<NRoutePlanData>? = ArrayList()

        @JvmStatic
        @Synchronized
        fun queryRoutePlanData(): List<NRoutePlanData>? = mRouteList

        @JvmStatic
        fun updateRoutePlanData(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }

    fun getRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        mTravelId = travelId
        mRoutePlanListener = listener
        getRouteList(context)
    }


    /**
     * Each call, including each retry, gets its own timer, which the callback checks before doing
     * anything else.
     */
    private fun getRouteList(context: Activity) {
        val timeOutTimer = TimeOutUtil()
        // Returns before showing the loading dialog, so the listener is not called and no dialog
        // appears.
        if (StringUtils.isEmpty(mTravelId)) {
            Logger2.getInstance().info(TAG, "travelId == null")
            return
        }

        DialogServiceManager.getInstance().showLoading()
        val callback = object : NetRequestCallback<QueryRoutePlanningResponse?> {
            override fun onReceiveResponse(tag: String?, response: QueryRoutePlanningResponse?) {
                handleResponse(tag, response)
            }

            override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                // The loading dialog is hidden before the timeout check, so it is closed even when
                // a late error is dropped.
                DialogServiceManager.getInstance().hideLoading()
                Logger2.getInstance()
                    .info(TAG, "RoutePlanUtil onReceiveError： errno = ${error?.errno}， errmsg = ${error?.errmsg}")
                // Once the timer reports a long timeout, the late reply is ignored, so no retry
                // dialog and no listener call follow.
                if (timeOutTimer.getLongTimeOut()) {
                    return
                }
                timeOutTimer.stopTimer()
                showRetryDialog(context)
            }

            private fun handleResponse(tag: String?, response: QueryRoutePlanningResponse?) {
                DialogServiceManager.getInstance().hideLoading()
                if (timeOutTimer.getLongTimeOut()) {
                    return
                }
                timeOutTimer.stopTimer()

                // Any rejection leaves the cached list as it was and offers a retry instead of
                // calling the listener.
                if (!isValidRouteList(response)) {
                    showRetryDialog(context)
                    return
                }

                val routePlanData: List<NRoutePlanData>? = response?.data?.list

                updateRoutePlanData(routePlanData)

                mRoutePlanListener?.success(routePlanData)
                Logger2.getInstance().info(TAG, "routePlan size = ${routePlanData?.size}")
            }
        }

        timeOutTimer.startTimer(callback)
        // The empty check above has already returned for a missing id, and the `!!` relies on it.
        ApplyArrivedRequest().queryRoutePlanning(mTravelId!!, callback)
    }


    /**
     * The checks run in order, and the first failure returns false. The emptiness check comes
     * first so that first() always has an element. For example, three entries with errno 0 whose
     * first oid is in OrderCache give true, while the same list with errno 5 gives false.
     */
    private fun isValidRouteList(response: QueryRoutePlanningResponse?): Boolean {
        val routeList = response?.data?.list
        return when {
            routeList.isNullOrEmpty() -> {
                Logger2.getInstance().info(TAG, "onReceiveResponse：routeList is null")
                false
            }

            response.errno != 0 -> {
                Logger2.getInstance()
                    .info(TAG, "onReceiveResponse：errno = ${response.errno}， errmsg = ${response.errmsg}")
                false
            }

            // Only the first entry's oid is looked up; the other entries are not compared against
            // the cache.
            OrderCache.getInstance().getOrder(routeList.first().oid) == null -> {
                Logger2.getInstance().info(TAG, "onReceiveResponse：routeList not same oid")
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * The dialog is not cancelable and has one button of type 1. A press reported as which == 1
     * reruns the query with the stored id and listener.
     */
    private fun showRetryDialog(context: Activity) {
        DialogServiceManager.getInstance().showDialog(
            context, DialogServiceProvider.DialogInfo.Builder()
                .setTitle(context.getString(R.string.hh_travel_route_plan_fail_dialog_title))
                .setContent(context.getString(R.string.hh_travel_route_plan_fail_dialog_content))
                .setCancelable(false)
                .setButton(
                    DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                        .setText(context.getString(R.string.retry))
                        .setAutoDismiss(true)
                        .setType(1)
                        .build()
                )
                .build()
        ) { which, _, _ ->
            if (which == 1) {
                getRouteList(context)
            }
        }
    }


    /**
     * Called only after a reply passes isValidRouteList. Errors and timeouts never reach it.
     */
    interface RoutePlanListener {
        fun success(routePlan: List<NRoutePlanData>?)
    }
}
