/*
 * Fetches the config once and loads every listed bundle in turn against it; a failed fetch ends
 * the call without using the cached config.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepo

/** Brings every configured bundle up to date ahead of use. */
class BundlePrefetcher {
    suspend fun prefetch() {
        val config = runCatching { BundleRepo.fetch() }.getOrNull() ?: return
        val loader = BundleLoader()
        config.forEach { loader.load(it.name, config) }
    }
}
