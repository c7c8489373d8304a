package com.didi.onehybrid.container

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

/** The hybrid container's WebView, made on a context it can rebind (pooled views get reused). */
open class FusionWebView(context: Context) : WebView(context) {
    /** Lets go of the page's context: a rebindable context falls back to the application's. */
    open fun release() {
        (context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
    }
}
