/*
 * Endless prefetch loop that stops only when its coroutine is cancelled at delay.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import kotlinx.coroutines.delay

/** After the first prefetch: prefetches again every [INTERVAL_MS] while the app is in the foreground. */
object BundleTimer {
    const val INTERVAL_MS = 10 * 60 * 1000L

    suspend fun sleep() {
        while (true) {
            delay(INTERVAL_MS)
            // Foreground is checked only after each wait, and a background round is skipped
            // entirely.
            if (BundleLifecycleObserver.foreground) BundlePrefetcher().prefetch()
        }
    }
}
