/*
 * Shows a titled group of nearby cities as a four-column grid inside one row of an outer list. The
 * nested adapter and grid are set up once, in init. Each bind replaces the adapter's items with
 * the group's addresses, and AroundCityItemViewHolder draws those cells.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.tools.utils.ktx.dimenToPx
import com.didi.sdk.tools.widgets.recyclerview.decoration.GridSpacingItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

class AroundCityViewHolder(private val binding: HhSfcLayoutAroundCityViewBinding) : BaseViewHolder(binding.root) {

    private val cityListAdapter = MultiTypeAdapter()

    init {
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
        // Uses the same column count, 4, as the layout manager.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(4, dimenToPx(R.dimen._12_dp), dimenToPx(R.dimen._10_dp))
        )
        cityListAdapter.register(Address::class.java, AroundCityItemViewHolder())
        binding.recyclerView.adapter = cityListAdapter
    }

    override fun bind(itemData: ItemData?, position: Int) {
        // A null item, or data that is not an SFCDestCityGroup, gives a null title and an empty
        // list, which clears cells left from an earlier bind.
        val data = itemData?.getData() as? SFCDestCityResponse.SFCDestCityGroup
        binding.tvTitle.text = data?.title
        cityListAdapter.items = data?.addresses ?: arrayListOf<Address>()
        // The whole list is swapped, so a full refresh is used.
        cityListAdapter.notifyDataSetChanged()
    }
}
