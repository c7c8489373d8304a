/*
 * Handles a pick in the business-area dialog by pushing the child address into the fragment's
 * presenter and filter view, then refreshing and logging the click.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCBusinessAreaDialog

class BusinessAreaSelectListener(private val fragment: MatchOrderListFragment)
    : SFCBusinessAreaDialog.OnSelectBusinessAreaChangedListener {

    override fun onChanged(parentAddress: Address, childAddress: Address) {
        fragment.run {
            presenter.setArea(childAddress)
            popularFilterView?.setContent(childAddress.name ?: "")
            onFilterChanged()
            // The refresh comes after setArea and the view update, so it runs with the new area
            // already set.
            presenter.refresh()
            OmegaTracker.getInstance().trackEvent(
                    "hh_sfc_filter_content_ck", buildFilterParams("popular_select",
                    childAddress.name))
        }
    }
}
