/*
 * Reports bundle events through DRNTrace: start lists the installed bundle directory once, and
 * track picks one of four event names from whether the bundle is the base one and whether the call
 * was a download.
 */
package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.PkgHelper
import com.didi.drn.util.Const
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.facebook.drn.trace.DRNTrace
import java.io.File

/** Reports the bundles' downloads and loads through the DRN trace hook. */
object BundleTracker {
    const val EVENT_LOCAL = "drn_bundle_local"

    /** Reports the bundles installed at start. */
    fun start() {
        // A directory that does not exist lists as null, which becomes an empty name list.
        val names = File(PkgHelper.getBundlesPath(DRNBundleManager.context)).list().orEmpty().sorted()
        DRNTrace.getInstance().trace(EVENT_LOCAL, mapOf("bundles" to names.joinToString(",")))
    }

    fun track(name: String, download: Boolean, result: DRNBundleResult, cost: Long) {
        val base = name == Const.CONST_BASE_BUNDLE_NAME
        val event = when {
            download && base -> Const.BUNDLE_DOWNLOAD_BASE_NAME
            download -> Const.BUNDLE_DOWNLOAD_BIZ_NAME
            base -> Const.BUNDLE_LOAD_BASE_NAME
            else -> Const.BUNDLE_LOAD_BIZ_NAME
        }
        // Only a failed base bundle is marked fatal; a failed business bundle reports false.
        DRNTrace.getInstance().trace(event, mapOf("name" to name, "state" to result.state,
            "message" to result.message, "cost" to cost, Const.CONST_IS_FATAL to (base && !result.isSuccess)))
    }
}
