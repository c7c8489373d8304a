package com.didi.sdk.business.core.home.api.model

import com.google.gson.annotations.SerializedName

/** A notice to put in the calendar; times in epoch seconds, [duration] in seconds. */
data class CalendarNoticeInfo(
    val id: String? = null,
    val title: String? = null,
    @SerializedName("start_time") val startTime: Long? = null,
    val duration: Long? = null,
    @SerializedName("remind_time") val remindTime: Long? = null
)
