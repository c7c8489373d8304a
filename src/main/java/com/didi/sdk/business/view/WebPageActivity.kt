/*
 * Hosts a web page in a view made by FusionWebViewFactory. onCreate reads the title, the optional
 * JS bridge settings and the URL from the intent extras. Back steps through the page history
 * first, and onDestroy detaches the bridge and releases the view.
 */
package com.didi.sdk.business.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.container.FusionWebView
import com.didi.sdk.foundation.hybrid.ninetyonejycgf.WebViewReleaser
import com.ralterix.dfbasesdk.webview.JsBridge
import com.ralterix.dfbasesdk.webview.bridge.JsHandlerFactory

/**
 * The app's web page: shows [EXTRA_URL] in a WebView, links open in the same page.
 */
class WebPageActivity : FragmentActivity() {

    lateinit var webView: WebView
        private set
    private var bridge: JsBridge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is cast to WebView here and to FusionWebView in onDestroy, so the factory's
        // view has to be both.
        webView = FusionWebViewFactory().createWebView(this).view as WebView
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra(EXTRA_TITLE)?.takeIf { it.isNotEmpty() }?.let { title = it }
        // The bridge is attached only when a scene extra is present. A missing length extra counts
        // as 0.
        intent.getStringExtra(EXTRA_SCENE)?.let { scene ->
            bridge = JsBridge.attach(webView, JsHandlerFactory.create(scene, intent.getStringExtra(EXTRA_URL),
                intent.getIntExtra(EXTRA_LENGTH, 0), intent.getStringExtra(EXTRA_TOKEN)))
        }
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        bridge?.detach()
        WebViewReleaser.destroyFusionWebView(webView as FusionWebView)
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        /** The JS bridge's scene (`JsHandlerFactory`), with its length and token. */
        const val EXTRA_SCENE = "scene"
        const val EXTRA_LENGTH = "length"
        const val EXTRA_TOKEN = "token"
    }
}
