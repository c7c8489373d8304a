/*
 * Supplies one notification per link state, connecting, connected or disconnected; any may be null
 * to mean no notification for that state.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification

/** Builds the push service's notification for each link state; null shows none. */
interface PushNotificationProvider {
    fun createForPushConnecting(): Notification?
    fun createForPushConnected(): Notification?
    fun createForPushDisconnected(): Notification?
}
