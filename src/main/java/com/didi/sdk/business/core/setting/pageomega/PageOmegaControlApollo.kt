/*
 * Caches a flag loaded from key-value storage and registers a toggle listener that writes the
 * toggle's allow state back to that same storage.
 */
package com.didi.sdk.business.core.setting.pageomega

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.Toggle

object PageOmegaControlApollo {

    private const val PAGE_OMEGA_CONTROL = "PAGE_OMEGA_CONTROL"
    private val mPageOmegaStorage = KVStorageServiceProvider.getInstance().getStorage("page_omega_control")
    /**
     * Read once when the object is first used, so writes made by the listener show up here only in
     * a later process; false if the key is unset.
     */
    private val mPageOmegaControl: Boolean = mPageOmegaStorage.getBoolean(PAGE_OMEGA_CONTROL, false)

    init {
        ToggleService.getInstance().addListener("hhdriver_page_omega_control") {
            updatePageOmegaControl(it)
        }
    }

    private fun updatePageOmegaControl(toggle: Toggle?) {
        if (toggle != null && toggle.allow()) {
            mPageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL, true)
        } else {
            mPageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL, false)
        }
    }

    fun getPageOmegaControl(): Boolean {
        return mPageOmegaControl
    }

}
