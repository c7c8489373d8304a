/*
 * Steps are linked by then and read back through nextChain. Each step's handle returns the
 * BundleDownloadResult for the request.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

/** One step of a bundle's handling after download; a step that passes hands on to the next. */
abstract class AbsDownloadChain {
    private var next: AbsDownloadChain? = null

    abstract suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult

    /**
     * Null at the last step of a chain.
     */
    fun nextChain(): AbsDownloadChain? = next

    /** Sets [chain] as the next step and returns it, so steps line up. */
    fun then(chain: AbsDownloadChain): AbsDownloadChain {
        // Calling then again on the same step replaces its next step rather than adding one.
        next = chain
        return chain
    }

    fun buildResult(block: BundleDownloadResult.() -> Unit): BundleDownloadResult =
        BundleDownloadResult().apply(block)
}
