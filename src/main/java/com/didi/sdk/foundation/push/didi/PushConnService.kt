/*
 * Service that mirrors the push link's state in its notification. On creation it subscribes to
 * DidiPushConnection and shows the current state; each later change updates the notification. On
 * destruction it unsubscribes and cancels the notifications. START_STICKY asks the system to
 * recreate the service after killing it.
 */
package com.didi.sdk.foundation.push.didi

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tools.utils.HandlerUtils

/**
 * Foreground service of the push link: shows the link's state as its notification while it runs.
 */
class PushConnService : Service(), PushConnStateListener {
    private val notification = PushConnStateNotification()

    override fun onCreate() {
        super.onCreate()
        DidiPushConnection.addStateListener(this)
        notification.show(DidiPushConnection.getState(), this)
    }

    override fun onStateChanged(state: Int) {
        // The update is posted to the main thread whatever thread delivered the change.
        HandlerUtils.post { notification.show(state, this) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        DidiPushConnection.removeStateListener(this)
        PushConnStateNotification.cancelAll()
        super.onDestroy()
    }
}
