package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Config used by the dialog service
 */
class DialogConfig(
    val app: Application,
    val callback: Callback?
) {

    class Builder {
        private lateinit var app: Application
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        /**
         * Throws UninitializedPropertyAccessException if app() was never called; callback stays
         * null unless set.
         */
        fun build(): DialogConfig = DialogConfig(app, callback)
    }

    companion object {
        /**
         * Runs the block on a fresh Builder and then builds, so the block must call app().
         */
        inline fun build(block: Builder.() -> Unit): DialogConfig {
            return Builder().apply(block).build()
        }
    }


    interface Callback {

        /**
         * @param activity the dialog displaying activity
         * @param buttonInfo specific button info on the dialog
         */
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

        /**
         * @param params dialog action parameters
         */
        fun notifyDialogAction(params: Map<String, Any?>)
    }
}
