/*
 * Runs the appointment-order arrive-at-pickup flow. applyArrivedAppoint checks the cached order,
 * sends the apply request while a loading indicator shows, and passes a successful reply's
 * intercept model to showPickupCommonDialog. That method reads OrderCache again and checks the
 * status again before binding the loading manager to an activity and showing a common card built
 * from the model.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppHelper
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.CommonCardManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.PopCommonCard
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.request.ApplyArrivedRequest

object ArrivedInterceptUtil {

    const val TAG = "ArrivedInterceptUtil -> "

    /**
     * 预约单申请到达起点
     */
    @JvmStatic
    fun applyArrivedAppoint() {
        val info = OrderCache.getInstance().orderInfo
        // Both a null cache entry and an empty order id stop here, which is what lets the later
        // non-null assertion on info hold.
        if (StringUtils.isEmpty(info?.mOrderId)) {
            Logger2.getInstance().info(TAG, "applyArrivedAppoint oid is null")
            return
        }
        if (!info!!.canApplyArrived()) {
            Logger2.getInstance().info(TAG, "applyArrivedAppoint order status = " + info.mStatus)
            return
        }
        // Both callback paths below hide this indicator again.
        LoadingManager.getInstance().showLoading()
        ApplyArrivedRequest().applyArrived(info.mOrderId, object : NetRequestCallback<ApplyArrivedResponse> {
            override fun onReceiveResponse(s: String?, response: ApplyArrivedResponse?) {
                LoadingManager.getInstance().hideLoading()
                // Only errno 0 with non-null data shows the card; any other reply toasts errmsg,
                // which may itself be null.
                if (response?.data != null && response.errno == 0) {
                    showPickupCommonDialog(response.data)
                } else {
                    ToastHelper.getInstance().showToast(response?.errmsg)
                }
            }

            override fun onReceiveError(s: String?, error: BaseNetResponse?) {
                LoadingManager.getInstance().hideLoading()
                Logger2.getInstance().info(TAG, "applyArrivedAppoint error = " + error?.errno)
            }
        })
    }

    /**
     * open common card dialog
     */
    @JvmStatic
    fun showPickupCommonDialog(model: InterceptModel?): Boolean {
        if (model == null) {
            return false
        }
        val info = OrderCache.getInstance().orderInfo
        if (info == null || !info.canApplyArrived()) {
            Logger2.getInstance().info(TAG, "showPickupCommonDialog order status = " + info?.mStatus)
            return false
        }
        // Falls back to the current context; the cast is nullable, so a null context passes
        // through to attach.
        var activity: Activity? = AppHelper.getInstance().getTopActivity()
        if (activity == null) {
            activity = ActivityService.getInstance().getCurrentContext() as Activity?
        }
        LoadingManager.getInstance().attach(activity)
        val cardBuilder = PopCommonCard.Builder()
        // Action type 19 moves the model to its next stage and calls this method again, so every
        // stage rechecks the order and is rebuilt as a new card.
        cardBuilder.setOnBottomCardViewActionListener { _, type, _ -> if (type == 19) { // 切换到下一阶段后重新展示
                model.setCurrentStage(model.getNextStage())
                showPickupCommonDialog(model)
            } }
        val card: PopCommonCard = cardBuilder.getPopCommonCard(model)
        // Returns whatever the card manager reports about showing the card.
        return CommonCardManager.getInstance().showCard(card)
    }
}
