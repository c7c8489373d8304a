/*
 * Names the configuration keys for two card texts, each a toggle name plus three parameter keys.
 * Both cards use the same tts, title and subtitle key strings, so a parameter is read with the
 * same key whichever card's config is loaded.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

class BroadOrderViewApollos {
    companion object {
        //战败文案
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"

        //乘客取消告警文案
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
    }
}
