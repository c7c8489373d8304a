/*
 * Keeps a one-slot queue of web views. obtainWebView hands out the queued view, if any, and
 * schedules a refill for the next time the calling thread's message queue is idle. The queue and
 * the flag are unsynchronised, so all calls must come from one looper thread.
 */
package com.didi.onehybrid.android.pool

import android.content.MutableContextWrapper
import android.os.Looper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.util.log.LogUtils

/**
 * Ready-made web views (made while the main thread is idle, on the application context, so a page
 * opens faster). Taking one asks for the next to be made; main thread only.
 */
object WebViewPool {
    /**
     * At most one spare view is kept.
     */
    private const val MAX_SIZE = 1
    private val views = ArrayDeque<FusionBaseWebView>()
    /**
     * Stops a second idle handler being queued while one is still waiting.
     */
    private var refillQueued = false

    fun obtainWebView(): FusionBaseWebView? {
        // Null when the pool is empty, as on the first call, and the caller then has to create its
        // own view.
        val view = views.removeFirstOrNull()
        refill()
        return view
    }

    private fun refill() {
        if (refillQueued || views.size >= MAX_SIZE) return
        // Before AppHelper has an app context there is nothing to build on, so no refill is
        // queued.
        val app = com.didi.sdk.business.api.AppHelper.getInstance().appContext ?: return
        refillQueued = true
        Looper.myQueue().addIdleHandler {
            refillQueued = false
            // Size is checked again because the view may have been taken and refilled between
            // queuing and running. The MutableContextWrapper lets a page swap in its own context
            // later.
            if (views.size < MAX_SIZE) views.add(FusionBaseWebView(MutableContextWrapper(app)))
            LogUtils.log("WebViewPool", "pool size ${views.size}")
            // Returning false removes the idle handler, so each queued refill runs once.
            false
        }
    }
}
