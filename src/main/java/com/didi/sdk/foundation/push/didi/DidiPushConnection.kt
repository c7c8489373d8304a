/*
 * Keeps the push long connection: start() registers this object with PushClient and opens the link
 * on the configured host with the user token. State changes from PushClient are logged and fanned
 * out to the registered listeners. On kick-off, when the config's needHandleKickOffError is true,
 * PushFlavorConfig is asked to renew, and start() runs again on success. The copy-on-write list
 * lets listeners be added or removed while a change is being delivered.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.push.PushConfigManager
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushConnectionListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's push long connection over the push SDK: opens it on the configured host with the user's
 * ticket, passes state changes on, and after a kick-off (when the config asks for it) re-arms the
 * ticket and reconnects.
 */
object DidiPushConnection : PushConnectionListener {
    private const val TAG = "DidiPushConnection -> "
    /**
     * addIfAbsent keeps each listener at most once, so a listener added twice is still notified
     * once per change.
     */
    private val stateListeners = CopyOnWriteArrayList<PushConnStateListener>()

    @JvmStatic
    fun isConnected(): Boolean = PushClient.getClient().isConnected

    fun getState(): Int = PushClient.getClient().state

    fun addStateListener(listener: PushConnStateListener) {
        stateListeners.addIfAbsent(listener)
    }

    fun removeStateListener(listener: PushConnStateListener) {
        stateListeners.remove(listener)
    }

    fun start() {
        // Without a config nothing happens, not even the connection-listener registration.
        val config = PushConfigManager.getInstance().config ?: return
        PushClient.getClient().addConnectionListener(this)
        PushClient.getClient().start(config.pushHost, UserInfoStore.getInstance().token)
    }

    override fun onStateChanged(state: Int) {
        PushLogger.info(TAG, "state = $state")
        stateListeners.forEach { it.onStateChanged(state) }
    }

    override fun onKickOff(code: Int) {
        PushLogger.error(TAG, "kicked off, code = $code")
        // A null config and a false flag both stop here; only an explicit true goes on to renewal.
        if (PushConfigManager.getInstance().config?.needHandleKickOffError != true) return
        PushFlavorConfig.addPushOnKickOffError(object : PushConnStateListener.Callback {
            override fun onSuccess() = start()

            override fun onFail(code: Int) = PushLogger.error(TAG, "push ticket not renewed, errno = $code")
        })
    }
}
