package com.didi.onehybrid.api.factory

/** The WebView factory under the name the OneHybrid container uses. */
typealias IWebViewFactory = WebViewFactory
