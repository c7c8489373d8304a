/*
 * Reads the system's per-app notification switch on every call; false when the user has turned
 * notifications off for the app.
 */
package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.tools.utils.ktx.appContext

/** Whether the app may show notifications outside the app (system notification switch). */
object OutPushHelper {
    @JvmStatic
    fun isAllowed(): Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
}
