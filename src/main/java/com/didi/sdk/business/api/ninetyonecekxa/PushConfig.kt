/*
 * Holds read-only push settings: the Application, a host, whether kick-off errors need handling,
 * and an optional callback. The nested Builder, or the companion's lambda form, collects these
 * values and produces the instance. The callback can supply notification titles for the connected,
 * connecting and disconnected states, plus extra upload parameters.
 */
package com.didi.sdk.business.api.ninetyonecekxa

import android.app.Application

class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {
    class Builder {
        /**
         * lateinit, so build() throws UninitializedPropertyAccessException unless setApp ran
         * first.
         */
        private lateinit var app: Application
        /**
         * Stays an empty string if setPushHost is never called.
         */
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null
        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setPushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun setNeedHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig =
            PushConfig(app, pushHost, needHandleKickOffError, callback)
    }

    interface Callback {

        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        fun getPushConnectedTitle(): String
        fun getPushConnectingTitle(): String
        fun getPushDisconnectedTitle(): String
    }

    companion object {

        /**
         * Applies the block to a fresh Builder, so setApp must be called inside it, for example
         * build { setApp(app) }.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig = Builder().apply(block).build()
    }
}
