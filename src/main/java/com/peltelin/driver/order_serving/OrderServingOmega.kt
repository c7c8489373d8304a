/*
 * Sends one fixed event name with the state as its only attribute through the shared tracker.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.OmegaTracker

/** Order-serving analytics events. */
object OrderServingOmega {
    /** The driver chose an evaluation of the passenger: [state] 1 or 0. */
    @JvmStatic
    fun trackDriverEvaluate(state: Int) {
        OmegaTracker.getInstance().trackEvent("hh_driver_evaluate_ck", mapOf("state" to state))
    }
}
