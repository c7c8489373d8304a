/*
 * Fetches the bundle list with the manager's common params as query values and caches the last
 * successful answer.
 */
package com.draberio.bundle.manager.repo

import com.didi.drn.download.pkg.model.PkgInfo
import com.draberio.bundle.manager.DRNBundleManager

/** The bundle config from the config centre, kept from the last answer. */
internal object BundleRepo {
    @Volatile
    var cached: List<PkgInfo>? = null

    /** The config, fetched anew; throws when the request fails or errno is not 0. */
    suspend fun fetch(): List<PkgInfo> {
        // Query maps take String values, so each param is turned into text.
        val params = DRNBundleManager.commonParams.getParams().mapValues { it.value.toString() }
        val config = RetrofitClient.bundleService.getBundleConfig(params)
        // A non-zero errno throws here, before the cache is written, so cached keeps the last good
        // list.
        check(config.errno == 0) { "errno ${config.errno}: ${config.errmsg}" }
        // Null data is returned and cached as an empty list.
        return config.data.orEmpty().also { cached = it }
    }
}
