package com.didi.drn.download.pkg.model

/** A downloaded bundle file [fileName] in [dir], and the package it is. */
class ChainRequest(val dir: String, var fileName: String, val pkg: PkgInfo)

/** A bundle package as the config names it. */
data class PkgInfo(val name: String = "", val version: String = "", val url: String = "", val md5: String = "")

class BundleDownloadResult {
    var state: Int = 0
    var message: String = ""
    /** The installed bundle file, on success. */
    var path: String? = null
}
