/*
 * Builds status notifications on the driver_status channel. On Android O and later the channel is
 * created at low importance the first time it is missing. Both createNotification overloads share
 * that path, and cancel removes a shown notification by id. The title and channel name are the app
 * label, so only the content text differs between notifications.
 */
package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.didi.sdk.tools.utils.ktx.appContext

/** Builds and cancels the app's status notifications, on one low-importance channel. */
object NotificationHelper {
    private const val CHANNEL_ID = "driver_status"

    @JvmStatic
    fun createNotification(content: String, ongoing: Boolean): Notification? {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from O on; the lookup skips creating the channel once it is there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                appContext.applicationInfo.loadLabel(appContext.packageManager), NotificationManager.IMPORTANCE_LOW))
        }
        // An app icon id of 0 falls back to a system sync icon, since a notification must have a
        // small icon.
        return NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(appContext.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_sync)
            .setContentTitle(appContext.applicationInfo.loadLabel(appContext.packageManager))
            .setContentText(content)
            .setOngoing(ongoing)
            .build()
    }

    @JvmStatic
    fun createNotification(@StringRes content: Int, ongoing: Boolean): Notification? =
        createNotification(appContext.getString(content), ongoing)

    @JvmStatic
    fun cancel(id: Int) {
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
    }
}
