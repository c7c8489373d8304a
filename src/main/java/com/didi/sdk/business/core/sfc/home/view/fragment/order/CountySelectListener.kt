/*
 * Applies a county picked in the simple list dialog to the fragment's presenter and filter view,
 * then refreshes the list and logs the click.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

class CountySelectListener(private val fragment: MatchOrderListFragment)
    : SFCSimpleListDialog.Component {

    override fun onChanged(data: SFCSimpleListDialog.PickItem) {
        fragment.handlePick(data)

        // A value that is not an Address yields null, so only handlePick runs and nothing is
        // refreshed or logged.
        val countyAddress = data.value as? Address
        countyAddress?.let {
            fragment.presenter.setCounty(it)
            fragment.countyFilterView?.setContent(it.name ?: "")
            fragment.onFilterChanged()
            fragment.presenter.refresh()
            // 筛选项点击
            OmegaTracker.getInstance().trackEvent(
                    "hh_sfc_filter_content_ck",
                    fragment.buildFilterParams("county_select", countyAddress.name)
            )
        }
    }
}
