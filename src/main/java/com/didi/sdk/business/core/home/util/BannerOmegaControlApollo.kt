/*
 * Reads a boolean switch from key-value storage once, when the object is first used, and keeps
 * that storage in step with a remote toggle.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.Toggle

object BannerOmegaControlApollo {

    private const val BANNER_OMEGA_CONTROL = "BANNER_OMEGA_CONTROL"

    private val mBannerOmegaStorage =
        KVStorageServiceProvider.getInstance().getStorage("banner_omega_control")
    private val mBannerOmegaControl: Boolean

    init {
        // The cached value is fixed here. Toggle changes only rewrite storage, so a new value
        // shows up in getBannerOmegaControl only after a later initialisation of this object.
        mBannerOmegaControl = mBannerOmegaStorage.getBoolean(BANNER_OMEGA_CONTROL,false)
        ToggleService.getInstance().addListener("hhdriver_banner_omega_control") {
            onToggleChanged(it)
        }
    }

    private fun onToggleChanged(toggle: Toggle?) {
        // A missing toggle and a disallowed toggle both store false.
        if (toggle == null || toggle.allow().not()) {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL,false)
        } else {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL,true)
        }
    }

    fun getBannerOmegaControl(): Boolean {
        return mBannerOmegaControl
    }
}
