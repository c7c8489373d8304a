/*
 * Exposes a fixed fragment as a no-argument function; each call returns the instance passed in.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    fun provide(): Fragment {
        return this.fragment
    }

    override fun invoke(): Fragment {
        return provide()
    }
}
