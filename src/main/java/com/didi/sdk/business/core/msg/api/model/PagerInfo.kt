package com.didi.sdk.business.core.msg.api.model

/** One page of a message tab. */
data class PagerInfo(val pageNo: Int = 0, val pageSize: Int = 0, val hasMore: Boolean = false)
