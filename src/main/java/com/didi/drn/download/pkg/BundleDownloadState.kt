/*
 * Each outcome maps to a fixed int code, from 0 for Success up to 4 for NotFound.
 */
package com.didi.drn.download.pkg

/** How a bundle download ended; [toState] is the code a result carries. */
enum class BundleDownloadState(private val code: Int) {
    Success(0), DownloadFailed(1), MD5CheckFailed(2), DecryptFailed(3), NotFound(4);

    fun toState(): Int = code
}
