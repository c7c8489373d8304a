/*
 * Holds the data handed along the download chain: the file and package a step works on, and the
 * result a step returns.
 */
package com.didi.drn.download.pkg.model

import com.didi.drn.download.pkg.BundleDownloadState

/** A downloaded bundle file [fileName] in [dir], and the package it is. */
class ChainRequest(val dir: String, var fileName: String, val pkg: PkgInfo)

/** A bundle package as the config names it. */
data class PkgInfo(val name: String = "", val version: String = "", val url: String = "", val md5: String = "")

/** How a bundle's download or lookup ended: a `BundleDownloadState` code and, on success, the bundle file. */
class BundleDownloadResult(var state: Int = 0, var path: String? = null, var message: String = "") {
    /**
     * Success is code 0, which is also the default state, so a result whose state is never set
     * counts as a success.
     */
    val isSuccess: Boolean get() = state == BundleDownloadState.Success.toState()
}
