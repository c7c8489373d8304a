/*
 * Process-wide entry point for bundles. init saves the context and parameters into shared lateinit
 * fields, then starts background tracking, prefetching and timing. init must run before anything
 * reads those fields, since reading an unset lateinit field throws.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.PkgHelper
import com.draberio.bundle.manager.core.BundleLoader
import com.draberio.bundle.manager.core.BundlePrefetcher
import com.draberio.bundle.manager.core.BundleTimer
import com.draberio.bundle.manager.core.BundleTracker
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import com.draberio.bundle.manager.model.DRNBundleResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {

    // 应用的上下文的引用
    internal lateinit var context: Context
    // 通用参数
    internal lateinit var commonParams: IBundleSDKParams

    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        this.context = context
        this.commonParams = bundleSDKParams

        // 给进程添加生命周期监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())
        // These three steps run in order on one coroutine, so prefetching starts only after
        // BundleTracker.start returns.
        GlobalScope.launch {
            BundleTracker.start()
            BundlePrefetcher().prefetch()
            BundleTimer.sleep()
        }
    }

    /**
     * Each call builds a new BundleLoader, and the result arrives through the callback rather than
     * a return value.
     */
    fun getBundle(bundleName: String, callback: (result: DRNBundleResult) -> Unit) {
        BundleLoader().getBundle(bundleName, callback)
    }

    /**
     * Uses the context passed in here, not the one saved by init.
     */
    fun getBundlesPath(context: Context): String {
        return PkgHelper.getBundlesPath(context)
    }

    fun getBaseBundle(callback: (result: DRNBundleResult) -> Unit) {
        BundleLoader().getBaseBundle(callback)
    }
}
