/*
 * Creates web views and reuses one from WebViewPool when the pool returns one. Otherwise it builds
 * a new FusionBaseWebView.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtils

/**
 * web view factory
 *
 */
open class FusionWebViewFactory : IWebViewFactory {

    override fun createWebView(context: Context): IWebView {

        // A pooled web view is reused with its context rebound to the caller's
        val webView: FusionBaseWebView? = WebViewPool.obtainWebView()
        val pageContext = webView?.view?.context
        // The type check is false when the pool returns null or the view has no context, so those
        // cases skip rebinding.
        if (pageContext is MutableContextWrapper) {
            pageContext.baseContext = context
        }
        LogUtils.log(tag, "web pool is hit ${webView != null}")
        // Wrapping gives a new view a MutableContextWrapper context, the type the rebinding check
        // above looks for.
        return webView
            ?: FusionBaseWebView(MutableContextWrapper(context))
    }

    private val tag: String = "FusionWebViewFactory"
}
