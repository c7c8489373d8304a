/*
 * Sends the detection-block events to OmegaTracker as a map of block type and code, and the tap
 * event adds the button text. A null code is put into the map as it is.
 */
package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.OmegaTracker

/** Events of the detection blocks: a block shown (its type and code), and its button tapped (with the text). */
object ClickTracker {
    @JvmStatic
    fun track(blockType: Int, code: String?) {
        OmegaTracker.getInstance().trackEvent("hh_state_detect_block_sw", mapOf("block_type" to blockType, "code" to code))
    }

    @JvmStatic
    fun track(blockType: Int, code: String?, buttonText: String) {
        OmegaTracker.getInstance().trackEvent("hh_state_detect_block_ck",
            mapOf("block_type" to blockType, "code" to code, "button_text" to buttonText))
    }
}
