package com.draberio.bundle.manager.model

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.model.PkgInfo

/** A bundle lookup's outcome: a `BundleDownloadState` code and, on success, the bundle file. */
data class DRNBundleResult(val state: Int, val bundleName: String, val path: String?, val message: String) {
    val isSuccess: Boolean get() = state == BundleDownloadState.Success.toState()
}

/** The bundle config the config centre answers. */
class BundleConfig(val errno: Int = 0, val errmsg: String? = null, val data: List<PkgInfo>? = null)
