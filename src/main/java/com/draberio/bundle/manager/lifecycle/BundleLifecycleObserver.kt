/*
 * Keeps one process-wide foreground flag from lifecycle events: ON_START sets it, ON_STOP clears
 * it and other events leave it alone, so it reads false until the first ON_START.
 */
package com.draberio.bundle.manager.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Follows the app process into and out of the foreground (the bundle timer prefetches only in it). */
class BundleLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> foreground = true
            Lifecycle.Event.ON_STOP -> foreground = false
            else -> {}
        }
    }

    companion object {
        /**
         * Volatile so readers on other threads see the latest lifecycle write.
         */
        @Volatile
        var foreground = false
    }
}
