/*
 * Base for commute-page blocks: the host is fixed at construction, and onCreateView stores the
 * column and the param into protected fields that subclasses read.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/**
 * One block of the commute page: remembers its host, the column it is put in and the page's param.
 */
open class BaseCommuteContainer(protected val hostActivity: ICommuteItemContract.ICommuteActivity) {
    protected var parent: LinearLayout? = null
    protected var addressParam: AddressParam<*, *>? = null

    /**
     * Overrides that skip super leave parent and addressParam null.
     */
    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        this.parent = parent
        this.addressParam = addressParam
    }
}
