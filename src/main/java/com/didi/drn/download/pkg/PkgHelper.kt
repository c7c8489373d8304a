package com.didi.drn.download.pkg

import android.content.Context
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.impl.CheckMD5Chain
import com.didi.drn.download.pkg.impl.DecryptChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.model.PkgInfo
import com.didi.drn.download.pkg.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads a bundle package and runs it through the chain: MD5 of the download, then decrypt,
 * then install as `name@version.bundle` in the bundles dir (older versions of it are removed).
 */
object PkgHelper {
    private const val BUNDLES_DIR = "drn_bundles"
    private const val SUFFIX = ".bundle"

    /**
     * Creates the directory on each call, so callers can write into the path straight away.
     */
    fun getBundlesPath(context: Context): String =
        File(context.filesDir, BUNDLES_DIR).apply { mkdirs() }.absolutePath

    /** The installed file of bundle [name], or null. */
    fun installedFile(context: Context, name: String): File? =
        bundleFiles(getBundlesPath(context), name).maxByOrNull { it.lastModified() }

    /** The installed versions of bundle [name] in [dir]. */
    private fun bundleFiles(dir: String, name: String): Array<out File> =
        File(dir).listFiles { f -> f.name.startsWith("$name@") && f.name.endsWith(SUFFIX) }.orEmpty()

    fun versionOf(file: File): String = file.name.substringAfter('@').removeSuffix(SUFFIX)

    suspend fun download(context: Context, client: OkHttpClient, pkg: PkgInfo): BundleDownloadResult =
        withContext(Dispatchers.IO) {
            val dir = getBundlesPath(context)
            val fileName = "${pkg.name}@${pkg.version}.download"
            val file = File(dir, fileName)
            // Network and file exceptions are turned into false. A non-2xx response also gives
            // false and writes no body.
            val fetched = runCatching {
                client.newCall(Request.Builder().url(pkg.url).build()).execute().use { resp ->
                    if (resp.isSuccessful) file.outputStream().use { resp.body()!!.byteStream().copyTo(it) }
                    resp.isSuccessful
                }
            }.getOrDefault(false)
            LogUtil.logger.log("download $fetched, url = ${pkg.url}")
            if (!fetched) {
                // Removes any partly written file before reporting DownloadFailed with the URL in
                // the message.
                file.delete()
                return@withContext BundleDownloadResult().apply {
                    state = BundleDownloadState.DownloadFailed.toState()
                    message = "下载失败, url = ${pkg.url}"
                }
            }
            val chain = CheckMD5Chain()
            // then returns its argument, so the order is CheckMD5Chain, then DecryptChain, then
            // InstallChain, and handle is called on the head only.
            chain.then(DecryptChain()).then(InstallChain())
            try {
                chain.handle(ChainRequest(dir, fileName, pkg))
            } finally {
                // Deletes only the .download file, whether the chain returned or threw.
                file.delete()
            }
        }

    /** The last step: the checked, decrypted file becomes the installed bundle. */
    private class InstallChain : AbsDownloadChain() {
        override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
            val pkg = chainRequest.pkg
            val target = File(chainRequest.dir, "${pkg.name}@${pkg.version}$SUFFIX")
            // Every installed version of the package is removed first, the same version included,
            // so only the new file is left. If several were somehow present, installedFile would
            // pick the newest by modification time.
            bundleFiles(chainRequest.dir, pkg.name).forEach { it.delete() }
            // Copies whatever file chainRequest.fileName names when this step runs.
            File(chainRequest.dir, chainRequest.fileName).copyTo(target, overwrite = true)
            return buildResult {
                state = BundleDownloadState.Success.toState()
                message = "ok"
                path = target.absolutePath
            }
        }
    }
}
