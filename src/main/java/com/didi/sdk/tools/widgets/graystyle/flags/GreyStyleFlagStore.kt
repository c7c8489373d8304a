/*
 * Persists the grey-style on/off flag under one key in a storage named grey_style; reads give
 * false until a value has been saved.
 */
package com.didi.sdk.tools.widgets.graystyle.flags

import com.didi.sdk.business.api.KVStorageServiceProvider

/**
 * Keeps the grey-style flag in the app's KV storage.
 */
class GreyStyleFlagStore : GreyStyleFlagContract {
    private val storage = KVStorageServiceProvider.getInstance().getStorage("grey_style")

    override fun saveGreyFlag(flag: Boolean) = storage.putBoolean(GREY_FLAG, flag)

    override fun getGreyFlag(): Boolean = storage.getBoolean(GREY_FLAG, false)

    private companion object {
        const val GREY_FLAG = "GREY_FLAG"
    }
}
