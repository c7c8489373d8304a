package com.didi.sdk.business.core.orderselector.api

import android.app.Activity
import com.didi.sdk.business.api.ApiHosts
import com.didi.sdk.business.api.WebService

/** The order selector: the page where the driver picks the orders to take, opened over an Activity. */
class OrderSelectorApi private constructor() {

    /** @return false when there is no live Activity to open it from */
    fun showOrderSelector(activity: Activity?): Boolean {
        if (activity == null || activity.isFinishing) return false
        return WebService.getInstance().openUrl(activity, ApiHosts.getInstance().orderHost + "/order_selector")
    }

    companion object {
        private val instance = OrderSelectorApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
