/*
 * Grey-mode strategy that listens to activity lifecycle callbacks and, as each activity is
 * created, checks its class name against the page list; listed activities have their whole decor
 * view drawn through a hardware layer whose paint drops all colour saturation.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy

/**
 * Greys the listed pages (activity class names) by drawing their window through a saturation-0 layer.
 */
class NormalGreyStyleStrategy : GreyStyleStrategy, Application.ActivityLifecycleCallbacks {
    private var pages: List<String> = emptyList()

    override fun setWhitePage(pages: List<String>) {
        this.pages = pages
    }

    /** Greys each listed page from its creation on. */
    override fun apply(app: Application) {
        // Unregistering first keeps repeated apply calls from registering twice, which would hook
        // each activity twice.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun hook(activity: Activity) {
        // Compares the exact runtime class name, so a subclass of a listed activity does not
        // match; the list is read at creation, so a later setWhitePage only affects activities
        // created afterwards.
        if (activity.javaClass.name !in pages) return
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hook(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
