/*
 * Declares the listener told of a two-level business area pick: the parent address, then the
 * child.
 */
package com.didi.sdk.business.core.sfc.home.widget

import com.didi.sdk.business.core.sfc.home.model.Address

/**
 * A two-level pick of a business area (district, then area).
 */
class SFCBusinessAreaDialog {

    interface OnSelectBusinessAreaChangedListener {
        fun onChanged(parentAddress: Address, childAddress: Address)
    }
}
