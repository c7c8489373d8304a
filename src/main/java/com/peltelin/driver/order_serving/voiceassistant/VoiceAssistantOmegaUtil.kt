/*
 * Reports that the voice assistant card was shown, as a tracking event sent through OmegaTracker.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.OmegaTracker

class VoiceAssistantOmegaUtil {
    companion object {

        /**
         * 语音助手卡片展示埋点
         */
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            OmegaTracker.getInstance().trackEvent(
                "hh_voice_assistant_card_sw",
                LinkedHashMap<String, Any>().apply {
                    // With a null orderId the event is still sent, just without an order_id entry.
                    orderId?.let { put("order_id", it) }
                },
            )
        }
    }
}
