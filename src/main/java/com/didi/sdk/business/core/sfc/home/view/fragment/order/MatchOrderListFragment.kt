/*
 * Shows two filter entries side by side and marks them to match the presenter's chosen area and
 * county. The presenter is created with the fragment and survives view recreation. The two
 * SFCFilterLayout references live only between onCreateView and onDestroyView.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog

/**
 * The SFC order list with its filters (popular business area, county).
 */
class MatchOrderListFragment : Fragment() {
    val presenter = MatchOrderListPresenter()
    var popularFilterView: SFCFilterLayout? = null
    var countyFilterView: SFCFilterLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        popularFilterView = SFCFilterLayout(context).apply { setOnItemClickListener(FilterReceiveListener()) }
        countyFilterView = SFCFilterLayout(context).apply { setOnItemClickListener(FilterReceiveListener()) }
        return LinearLayout(context).apply {
            // Width 0 with weight 1 on both entries splits the row's width evenly in the
            // horizontal LinearLayout.
            addView(popularFilterView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(countyFilterView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the references are dropped here. After that,
        // onFilterChanged's safe calls do nothing.
        popularFilterView = null
        countyFilterView = null
        super.onDestroyView()
    }

    /** Marks the filter entries that hold a choice. */
    fun onFilterChanged() {
        popularFilterView?.isSelected = presenter.area != null
        countyFilterView?.isSelected = presenter.county != null
    }

    fun handlePick(item: SFCSimpleListDialog.PickItem) {
    }

    /**
     * Example: ("county", null) gives {filter_type=county, content=null}; a null content is kept
     * as a key with a null value.
     */
    fun buildFilterParams(filterType: String, content: String?): Map<String, Any?> =
        mapOf("filter_type" to filterType, "content" to content)
}
