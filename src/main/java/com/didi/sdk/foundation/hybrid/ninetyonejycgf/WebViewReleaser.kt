/*
 * Tears down web views: pause page media, drop focus, detach from the parent, remove child views,
 * then destroy, and the container variant also calls release. Both return true when given a view
 * and false for null.
 */
package com.didi.sdk.foundation.hybrid.ninetyonejycgf

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewReleaser {

    companion object {
        @JvmStatic
        fun destroyWebView(webView: WebView?): Boolean {
            if (webView != null) {
                // Pause every audio and video element of the page before it is torn down
                val disablePlayMediaScript = "javascript:" +
                        "(function(){Array.prototype.slice.call(document.getElementsByTagName('audio'))" +
                        ".concat(Array.prototype.slice.call(document.getElementsByTagName('video')))" +
                        ".forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();"
                // A javascript: URL runs the script in the current page instead of navigating, and
                // it has to be sent before destroy.
                webView.loadUrl(disablePlayMediaScript)
                webView.clearFocus()
                val parent = webView.parent
                if (parent is ViewGroup) {
                    parent.removeView(webView)
                }
                webView.removeAllViews()
                webView.destroy()
                return true
            }
            return false
        }

        @JvmStatic
        fun destroyFusionWebView(fusionWebView: FusionWebView?): Boolean {
            if (fusionWebView != null) {
                // FusionWebView is a WebView, so the generic teardown runs first and release
                // follows it.
                destroyWebView(fusionWebView)
                fusionWebView.release()
                return true
            }
            return false
        }
    }
}
