/*
 * Sends the common-card events to OmegaTracker with no parameters.
 */
package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.OmegaTracker

/** Events of the detection page's common cards (hot-map recommendation, order selector). */
object StateDetectTracker {
    /**
     * This nested object is distinct from the top-level ClickTracker in this package, and callers
     * reach it as StateDetectTracker.ClickTracker.
     */
    object ClickTracker {
        @JvmStatic
        fun trackShow() = OmegaTracker.getInstance().trackEvent("hh_state_detect_hotmap_sw")

        @JvmStatic
        fun trackClick() = OmegaTracker.getInstance().trackEvent("hh_state_detect_hotmap_ck")

        @JvmStatic
        fun trackItemClick() = OmegaTracker.getInstance().trackEvent("hh_state_detect_order_item_ck")

        @JvmStatic
        fun trackOrderSelectorClick() = OmegaTracker.getInstance().trackEvent("hh_state_detect_order_selector_ck")
    }
}
