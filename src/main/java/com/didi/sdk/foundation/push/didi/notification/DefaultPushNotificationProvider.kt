/*
 * Builds the foreground notifications for the three push connection states. Each one uses the
 * title from the configured notification config provider when that title is non-empty, and a
 * bundled string resource otherwise. The config provider is looked up again on every call through
 * PushConfigManager, so a changed config applies to the next notification.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.business.api.ninetyonecekxa.PushConfig
import com.didi.sdk.business.api.push.PushConfigManager
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.utils.StringUtils

open class DefaultPushNotificationProvider : PushNotificationProvider {

    override fun createForPushConnecting(): Notification? {
        val config = getNotificationConfigProvider()
        // A null config gives a null title here. The getter is called a second time below, and the
        // !! needs that call to return the same non-empty value.
        return if (!StringUtils.isEmpty(config?.getPushConnectingTitle())) {
            NotificationHelper.createNotification(config?.getPushConnectingTitle()!!, false)
        } else {
            NotificationHelper.createNotification(
                R.string.push_notification_connecting_content,
                false
            )
        }
    }

    override fun createForPushConnected(): Notification? {
        val config = getNotificationConfigProvider()
        return if (!StringUtils.isEmpty(config?.getPushConnectedTitle())) {
            NotificationHelper.createNotification(config?.getPushConnectedTitle()!!, false)
        } else {
            NotificationHelper.createNotification(
                R.string.push_notification_connected_content,
                false
            )
        }
    }

    override fun createForPushDisconnected(): Notification? {
        val config = getNotificationConfigProvider()
        return if (!StringUtils.isEmpty(config?.getPushDisconnectedTitle())) {
            NotificationHelper.createNotification(config?.getPushDisconnectedTitle()!!, false)
        } else {
            NotificationHelper.createNotification(
                R.string.push_notification_offline_content,
                false
            )
        }
    }

    /**
     * Returns null when the manager has no config, the config has no callback, or the callback
     * gives no provider, because any null link stops the chain.
     */
    private fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? =
        PushConfigManager.getInstance().config?.callback?.getNotificationConfigProvider()
}
