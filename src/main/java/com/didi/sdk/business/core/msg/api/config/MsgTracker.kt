package com.didi.sdk.business.core.msg.api.config

class MsgTracker {
    /** Sends the message centre's analytics events. */
    interface ITrackerDelegate {
        fun trackEvent(eventId: String, params: Map<String, Any?>)
    }
}
