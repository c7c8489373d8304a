/*
 * Every field defaults to null, so the class can be built with no arguments, and missing fields
 * read as null.
 */
package com.didi.sdk.business.core.assistantwindow.api.model

/**
 * Order-boom config: the boom ranges (server seconds, in time order) and how many seconds before a
 * range its coming phase starts.
 */
data class OrderBoomConf(val offset: Long? = null, val ranges: List<BoomRange>? = null) {
    data class BoomRange(val start: Long? = null, val end: Long? = null)
}
