/*
 * Checks the downloaded file against the package's expected MD5. On a match it hands the same
 * request to the next link in the chain; otherwise it ends the chain with an MD5-check-failed
 * result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.LogUtil

internal class CheckMD5Chain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        // Hashes whatever file dir and fileName name at this point, so it picks up any change an
        // earlier link made to fileName.
        val isCheckMD5Success = FileUtils.checkMd5(
            chainRequest.dir,
            chainRequest.fileName,
            chainRequest.pkg.md5
        )
        LogUtil.logger.log("isCheckMD5Success = $isCheckMD5Success, url = ${chainRequest.pkg.url}")
        if (isCheckMD5Success) {
            nextChain()?.let {
                return it.handle(chainRequest)
            }
        }
        return buildResult {
            this.state = BundleDownloadState.MD5CheckFailed.toState()
            this.message = "MD5验证失败, url = ${chainRequest.pkg.url}"
        }
    }
}
