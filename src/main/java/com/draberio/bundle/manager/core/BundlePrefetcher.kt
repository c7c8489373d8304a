package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepo
import com.facebook.drn.trace.DRNTrace

/** Brings every configured bundle up to date ahead of use, when the prefetch toggle is on. */
class BundlePrefetcher {
    suspend fun prefetch() {
        if (!DRNTrace.getInstance().getApolloStatus(PREFETCH_TOGGLE, false)) return
        val config = runCatching { BundleRepo.fetch() }.getOrNull() ?: return
        val loader = BundleLoader()
        config.forEach { loader.load(it.name, config) }
    }

    companion object {
        const val PREFETCH_TOGGLE = "drn_bundle_prefetch"
    }
}
