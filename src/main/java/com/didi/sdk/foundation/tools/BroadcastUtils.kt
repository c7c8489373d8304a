/*
 * Wraps LocalBroadcastManager on the application context, so broadcasts stay inside the process
 * and receivers need no permission. All send overloads end in sendBroadcast(Intent). A receiver
 * registered for several actions gets one filter, and unregistering takes the same receiver
 * object.
 */
package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.ktx.appContext

/** In-app broadcasts: sent to and heard by receivers of this process only, on the main thread. */
object BroadcastUtils {
    private fun manager() = LocalBroadcastManager.getInstance(appContext)

    @JvmStatic
    fun sendBroadcast(intent: Intent) = manager().sendBroadcast(intent)

    /**
     * Sends an intent carrying only the action, with no extras.
     */
    @JvmStatic
    fun sendBroadcast(action: String) = sendBroadcast(Intent(action))

    /** [fill] adds the extras to the intent of [action] and returns the intent to send. */
    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Intent) = sendBroadcast(fill(Intent(action)))

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) =
        manager().registerReceiver(receiver, IntentFilter().apply { actions.forEach { addAction(it) } })

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) = manager().unregisterReceiver(receiver)
}
