/*
 * Holds the Application used for broad order business setup, built either directly or through the
 * DSL-style build function that applies a block to a fresh builder.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(private val application: Application) {

    fun getApp(): Application{
        return application
    }

    companion object {

        inline fun build(block: BroadOrderBusinessConfigBuilder.() -> Unit) : BroadOrderBusinessConfig{
            val builder = BroadOrderBusinessConfigBuilder()
            builder.block()
            return builder.build()
        }
    }

    class BroadOrderBusinessConfigBuilder{

        /**
         * Because this is lateinit, calling build() before setApp() throws
         * UninitializedPropertyAccessException when app is read.
         */
        private lateinit var app: Application

        fun setApp(app: Application): BroadOrderBusinessConfigBuilder {
            this.app = app
            return this
        }

        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(app)
        }
    }
}
