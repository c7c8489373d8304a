package com.didi.onehybrid.android.pool

import android.content.MutableContextWrapper
import android.os.Looper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.api.ninetyonecekxa.ObjectPool
import com.didi.onehybrid.util.log.LogUtils

/**
 * Ready-made web views (made while the main thread is idle, on the application context, so a page
 * opens faster). Taking one asks for the next to be made; main thread only.
 */
object WebViewPool : ObjectPool<FusionBaseWebView> {
    private const val MAX_SIZE = 1
    private val views = ArrayDeque<FusionBaseWebView>()
    private var refillQueued = false

    fun obtainWebView(): FusionBaseWebView? {
        val view = acquire()
        refill()
        return view
    }

    override fun acquire(): FusionBaseWebView? = views.removeFirstOrNull()

    /** Takes [instance] back (its context falls back to the app's) unless the pool is full. */
    override fun release(instance: FusionBaseWebView): Boolean {
        if (views.size >= MAX_SIZE || views.contains(instance)) return false
        instance.view.release()
        return views.add(instance)
    }

    override fun size(): Int = views.size

    override fun trim(count: Int) {
        repeat(minOf(count, views.size)) { views.removeLast().view.destroy() }
    }

    private fun refill() {
        if (refillQueued || views.size >= MAX_SIZE) return
        val app = com.didi.sdk.business.api.AppHelper.getInstance().appContext ?: return
        refillQueued = true
        Looper.myQueue().addIdleHandler {
            refillQueued = false
            if (views.size < MAX_SIZE) views.add(FusionBaseWebView(MutableContextWrapper(app)))
            LogUtils.log("WebViewPool", "pool size ${views.size}")
            false
        }
    }
}
