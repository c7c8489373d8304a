/*
 * Receives an updated unread count as a plain integer.
 */
package com.didi.sdk.business.api.callbacks

interface UnreadCountListener {

    fun onUnreadCountChanged(count: Int)
}
