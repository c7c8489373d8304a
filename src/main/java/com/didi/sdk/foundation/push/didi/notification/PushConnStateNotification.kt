/*
 * Keeps the push connection service in the foreground with a notification that matches the
 * connection state, and broadcasts that state to the app. show maps a PushClient state code to one
 * of three private routines. Each routine first rechecks DidiPushConnection.isConnected() and
 * redirects to the connected or connecting routine when the reported state disagrees with the live
 * connection. It then gets a notification from the provider, restarts the foreground under the
 * shared notificationId, and sends a broadcast. The provider comes from ServiceLoader, with
 * DefaultPushNotificationProvider as the fallback.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Service
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.DidiPushConnection
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.push.PushClient
import com.didichuxing.foundation.service.ServiceLoader

class PushConnStateNotification {

    /**
     * Resolved once, on first use, and a ServiceLoader-registered implementation takes precedence
     * over the default.
     */
    private val provider by lazy {
        ServiceLoader.load(PushNotificationProvider::class.java).get()
            ?: DefaultPushNotificationProvider()
    }

    companion object {
        private const val TAG = "PushNotification -> "

        @JvmStatic
        val notificationId: Int = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun cancelAll() {
            NotificationHelper.cancel(notificationId)
        }
    }

    fun show(state: Int, pushConnService: Service) {
        when (state) {
            PushClient.STATE_DISCONNECTED -> {
                showDisconnectedNotification(pushConnService)
            }

            PushClient.STATE_CONNECTING -> {
                showConnectingNotification(pushConnService)
            }

            PushClient.STATE_CONNECTED -> {
                showConnectedNotification(pushConnService)
            }

            else -> {
                // 同 connecting
                showConnectingNotification(pushConnService)
            }
        }
    }

    private fun showConnectedNotification(service: Service) {
        // If the live connection has already dropped, the connecting notification is shown
        // instead. That routine sends the offline broadcast, and the return skips the connected
        // broadcast.
        if (!DidiPushConnection.isConnected()) {
            // 防抖
            showConnectingNotification(service)
            return
        }
        // When the provider returns null, the foreground is left unchanged, but the broadcast
        // below still goes out.
        provider.createForPushConnected()?.let {
            try {
                // With the toggle off, the service leaves the foreground and removes its
                // notification before starting again. With it on, startForeground is called
                // directly with the same id, which swaps the content in place.
                if (!allowPushNotificationProcessPerf()) {
                    PushLogger.info(TAG, "showConnectedNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLogger.info(TAG, "showConnectedNotification: startForeground")
                service.startForeground(notificationId, it)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError(
                    "PushConnStateNotification",
                    e
                )
                PushLogger.error(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
            }
        }
        sendPushConnectedBroadcast()
    }

    private fun showDisconnectedNotification(service: Service) {
        // A disconnected report is ignored while the connection is actually up, and the connected
        // path, including its broadcast, runs instead.
        if (DidiPushConnection.isConnected()) {
            // 防抖
            showConnectedNotification(service)
            return
        }

        provider.createForPushDisconnected()?.let {
            try {
                if (!allowPushNotificationProcessPerf()) {
                    PushLogger.info(TAG, "showDisconnectedNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLogger.info(TAG, "showDisconnectedNotification: startForeground")
                service.startForeground(notificationId, it)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError(
                    "PushConnStateNotification",
                    e
                )
                PushLogger.error(
                    TAG,
                    "Failed to showDisconnectedNotification." + e.localizedMessage
                )
            }
        }
        sendPushDisconnectedBroadcast()
    }

    private fun showConnectingNotification(service: Service) {
        if (DidiPushConnection.isConnected()) {
            // 防抖
            showConnectedNotification(service)
            return
        }
        provider.createForPushConnecting()?.let {
            try {
                if (!allowPushNotificationProcessPerf()) {
                    PushLogger.info(TAG, "showConnectingNotification: stopForeground")
                    service.stopForeground(true)
                }
                PushLogger.info(TAG, "showConnectingNotification: startForeground")
                service.startForeground(notificationId, it)
            } catch (e: Exception) {
                OmegaTracker.getInstance().trackError(
                    "PushConnStateNotification",
                    e
                )
                PushLogger.error(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
            }
        }
        // Listeners treat connecting as offline, so this path sends the same broadcast as the
        // disconnected state.
        sendPushDisconnectedBroadcast()
    }

    private fun allowPushNotificationProcessPerf(): Boolean {
        // The toggle is read on every notification, so a change takes effect at the next state
        // update.
        return ToggleService.getInstance().getToggle("hhdriver_push_notification_process_perf", false)
            .allow()
    }

    private fun sendPushConnectedBroadcast() {
        BroadcastUtils.sendBroadcast(PushConstants.ACTION_PUSH_CONNECTED)
    }

    private fun sendPushDisconnectedBroadcast() {
        BroadcastUtils.sendBroadcast(PushConstants.ACTION_LINK_STATE_OFFLINE)
    }

}
