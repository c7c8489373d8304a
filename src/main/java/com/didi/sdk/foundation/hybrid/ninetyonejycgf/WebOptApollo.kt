/*
 * Mirrors a remote toggle into local key-value storage and exposes the stored flag as read once at
 * initialization, so a toggle change shows only after this object is initialized again.
 */
package com.didi.sdk.foundation.hybrid.ninetyonejycgf

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.Toggle

object WebOptApollo {
    private const val DEFAULT_VALUE = false

    private val webControlStorage: KVStorageServiceProvider.Storage =
        KVStorageServiceProvider.getInstance().getStorage("web_opt_control")

    private const val WEB_OPT_OPEN = "WEB_OPT_OPEN"

    // Read once; toggle changes are only persisted and apply to later reads of the storage
    private val mWebOptOpen: Boolean = webControlStorage.getBoolean(WEB_OPT_OPEN, DEFAULT_VALUE)

    val webOptOpen: Boolean get() = mWebOptOpen

    /**
     * Runs after the flag is read, so a callback fired during registration cannot alter the
     * current value.
     */
    init {
        ToggleService.getInstance().addListener("hhdriver_web_opt_control") { toggle ->
            onToggleChanged(toggle)
        }
    }

    private fun onToggleChanged(toggle: Toggle?) {
        // A missing toggle counts as off.
        if (toggle != null && toggle.allow()) {
            webControlStorage.putBoolean(WEB_OPT_OPEN, true)
        } else {
            webControlStorage.putBoolean(WEB_OPT_OPEN, false)
        }
    }
}
