/*
 * Resolves a ViewModelStore on demand: each call runs the owner producer afresh and reads its
 * store, so nothing is cached here.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner)
    : () -> ViewModelStore {

    fun provide(): ViewModelStore {
        return ownerProducer().viewModelStore
    }

    override fun invoke(): ViewModelStore {
        return provide()
    }
}
