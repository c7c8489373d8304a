package com.didi.sdk.foundation.tools

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.ktx.appContext

/** Sends in-app broadcasts. */
object BroadcastSender {
    @JvmStatic
    fun send(action: String) {
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(action))
    }
}
