/*
 * Resolves a bundle file. getBundle runs load on the IO dispatcher of GlobalScope; load compares
 * the installed file with the config entry, fetched fresh or cached, and downloads only when the
 * versions differ. Every load and download is timed and passed to BundleTracker.
 */
package com.draberio.bundle.manager.core

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.PkgHelper
import com.didi.drn.download.pkg.model.PkgInfo
import com.didi.drn.util.Const
import com.didi.sdk.business.api.DrnManager
import com.didi.sdk.foundation.net.HttpClientFactory
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Finds a bundle: the installed one when the config names its version, else downloads the
 * configured version; with no config answer the installed one is used. Calls back on the main thread.
 */
class BundleLoader {

    fun getBundle(bundleName: String, callback: (result: DRNBundleResult) -> Unit) {
        // GlobalScope ties the work to no lifecycle, so the callback still runs after its caller
        // is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val start = SystemClock.elapsedRealtime()
            val result = load(bundleName)
            // Tracked as a load whatever happened inside, so a load that downloads is reported
            // twice: once here and once as a download.
            BundleTracker.track(bundleName, false, result, SystemClock.elapsedRealtime() - start)
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    fun getBaseBundle(callback: (result: DRNBundleResult) -> Unit) {
        getBundle(Const.CONST_BASE_BUNDLE_NAME, callback)
    }

    /** Loads with the bundle config fetched anew (the last answer when that fails). */
    internal suspend fun load(name: String): DRNBundleResult =
        load(name, runCatching { BundleRepo.fetch() }.getOrNull() ?: BundleRepo.cached)

    internal suspend fun load(name: String, config: List<PkgInfo>?): DRNBundleResult {
        val context = DRNBundleManager.context
        val local = PkgHelper.installedFile(context, name)
        val pkg = config?.firstOrNull { it.name == name }
        // Installed version 3 with configured version 3 returns the installed file; with no config
        // entry the installed file is used as it is, or NotFound is returned when there is none.
        if (pkg == null || (local != null && PkgHelper.versionOf(local) == pkg.version)) {
            return local?.let { success(it) }
                ?: DRNBundleResult(BundleDownloadState.NotFound.toState(), null, "no bundle $name")
        }
        val start = SystemClock.elapsedRealtime()
        // Uses the host's configured client when there is one, else a default one.
        val client = DrnManager.getInstance().config?.netConfig?.httpClient ?: HttpClientFactory.create(null)
        // Reached with no installed file or a different version; for installed 3 and configured 4,
        // a failed download still returns the version 3 file with a Success state.
        val result = PkgHelper.download(context, client, pkg)
        BundleTracker.track(name, true, result, SystemClock.elapsedRealtime() - start)
        // A failed update keeps the installed version in use
        return if (!result.isSuccess && local != null) success(local) else result
    }

    private fun success(file: File) =
        DRNBundleResult(BundleDownloadState.Success.toState(), file.absolutePath, "ok")
}
