/*
 * Describes a web view by the View it puts into the layout.
 */
package com.didi.onehybrid.api.core

import android.view.View

/** A web view the hybrid container shows: [view] is what goes into the layout. */
interface IWebView {
    val view: View?
}
