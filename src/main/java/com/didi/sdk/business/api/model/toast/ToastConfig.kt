/*
 * Holds the application and toast style passed to the toast service. Callers usually go through
 * the companion build block, which runs the lambda on a fresh Builder and then calls build().
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * Config used by the toast service
 */
class ToastConfig(
    val app: Application,
    @ToastStyle
    val toastStyle: Int
) {


    class Builder {
        /**
         * app must be set before build(); otherwise reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Defaults to ToastStyle.KF when toastStyle() is never called.
         */
        @ToastStyle
        private var toastStyle: Int = ToastStyle.KF

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig = ToastConfig(app, toastStyle)
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): ToastConfig {
            return Builder().apply(block).build()
        }
    }
}
