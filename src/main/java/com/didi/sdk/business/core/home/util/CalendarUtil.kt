/*
 * Turns a calendar notice with times in seconds into a calendar event with millisecond bounds and
 * a reminder offset in minutes.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    // An empty title or any missing time field gives null.
    if (StringUtils.isEmpty(this?.title)
        || this?.startTime == null
        || this?.duration == null
        || this?.remindTime == null
    ) {
        return null
    } else {
        // For example, startTime 3600, duration 1800 and remindTime 3000 give bounds 3600000 to
        // 5400000 and a reminder of (3600 - 3000) / 60 = 10.
        return CalendarUtil.CalendarEvent(
            this?.id ?: "",
            this?.title ?: "",
            this?.startTime!! * 1000,
            (this?.startTime!! + this?.duration!!) * 1000,
            ((this?.startTime!! - this?.remindTime!!) / 60).toInt()
        )
    }
}
