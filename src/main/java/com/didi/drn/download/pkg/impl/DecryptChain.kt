/*
 * AES-decrypts the downloaded file into a copy in the same directory whose name gets the aes_
 * prefix, then points the request at that copy and passes it down the chain. The copy is deleted
 * once the later links return or throw. A failed decryption ends the chain with a decrypt-failed
 * result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.AesUtils
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.LogUtil
import java.io.File

private const val DECRYPT_PREFIX = "aes_"

internal class DecryptChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val srcFile = File("${chainRequest.dir}/${chainRequest.fileName}")
        // For example, bundle.zip in directory d decrypts to d/aes_bundle.zip.
        val decryptFileName = "$DECRYPT_PREFIX${chainRequest.fileName}"
        val decryptFilePath = "${chainRequest.dir}/$decryptFileName"
        val decryptFile = File(decryptFilePath)

        val isDecryptSuccess = AesUtils.decrypt(srcFile, decryptFile)
        LogUtil.logger.log("aes解密 $isDecryptSuccess, url = ${chainRequest.pkg.url}")

        if (isDecryptSuccess) {
            // Later links read fileName, so they work on the decrypted copy instead of the
            // encrypted file.
            chainRequest.fileName = decryptFileName
            nextChain()?.let {
                // The decrypted copy is only needed while the rest of the chain runs
                try {
                    return it.handle(chainRequest)
                } finally {
                    FileUtils.deleteFile(decryptFilePath)
                }
            }
        }
        return buildResult {
            this.state = BundleDownloadState.DecryptFailed.toState()
            this.message = "解密失败， downloadURL=${chainRequest.pkg.url}"
        }
    }
}
