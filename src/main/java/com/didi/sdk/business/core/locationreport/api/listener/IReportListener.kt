/*
 * Callback interface whose single onReport method carries no data or result.
 */
package com.didi.sdk.business.core.locationreport.api.listener

interface IReportListener {
    fun onReport()
}
