package com.didi.onehybrid.android.core

import android.content.Context
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.container.FusionWebView

/** The hybrid web view: a [FusionWebView] with JavaScript and DOM storage on. */
open class FusionBaseWebView(context: Context) : IWebView {
    /**
     * Built and configured eagerly when the wrapper is created, so whoever reads view gets a
     * WebView that is already set up.
     */
    override val view: FusionWebView = FusionWebView(context).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
