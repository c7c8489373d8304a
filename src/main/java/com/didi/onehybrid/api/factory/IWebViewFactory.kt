package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

/** The WebView factory the OneHybrid container uses. */
interface IWebViewFactory {
    /**
     * The return type is non-null, so an implementation cannot report failure by returning null.
     */
    fun createWebView(context: Context): IWebView
}
