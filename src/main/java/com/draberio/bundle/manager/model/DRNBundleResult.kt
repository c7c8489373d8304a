package com.draberio.bundle.manager.model

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.PkgInfo

/** A bundle lookup's outcome: the download result type serves. */
typealias DRNBundleResult = BundleDownloadResult

/** The bundle config the config centre answers. */
class BundleConfig(val errno: Int = 0, val errmsg: String? = null, val data: List<PkgInfo>? = null)
