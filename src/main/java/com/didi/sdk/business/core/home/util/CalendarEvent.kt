package com.didi.sdk.business.core.home.util

class CalendarUtil {
    /** A calendar entry: times in epoch millis, the reminder in minutes before the start. */
    data class CalendarEvent(val id: String, val title: String, val startMs: Long, val endMs: Long, val remindMinutes: Int)
}
