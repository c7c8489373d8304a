/*
 * Renders a recommendation card whose title and header icon sit above an inner RecyclerView of
 * recommend items. On each bind it registers HotMapItemViewBinder on one MultiTypeAdapter, wires
 * the inner list to it, and replaces a shared items list, so every holder bound by this binder
 * uses the same adapter and data.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) :
    ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val multiTypeAdapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        /**
         * On a null or empty list no show is tracked, and the holder's views keep whatever they
         * last displayed.
         */
        if (item.recommendItems.isNullOrEmpty()) {
            return
        }
        StateDetectTracker.ClickTracker.trackShow()
        /**
         * Runs on every bind, with a new HotMapItemViewBinder each time, passing the constructor's
         * callback through to it.
         */
        multiTypeAdapter.register(
            StateDetectHotMapRecommendResponse.RecommendData.RecommendItem::class.java,
            HotMapItemViewBinder(mContext, callback)
        )
        holder.binding.run {
            ivHeadIcon.setImageUrl(item.imageUrl)
            tvTitle.text = item.title
            // Clicking the hot-map area tracks a click, then opens the hot map.
            llHotMap.setOnClickListener {
                StateDetectTracker.ClickTracker.trackClick()
                HotMapApi.get().openHotMap(mContext)
            }
            rvRecommend.layoutManager = KfLinearLayoutManager(mContext)
            rvRecommend.isFocusableInTouchMode = false
            rvRecommend.adapter = multiTypeAdapter
        }
        /**
         * Clearing first keeps items from a previous bind out of the list.
         */
        items.clear()
        /**
         * Only the last element is flagged; with three items, lastIndex is 2, so only index 2 gets
         * isLastItem true.
         */
        item.recommendItems.forEachIndexed { index, bean -> bean.isLastItem = index == item.recommendItems.lastIndex }
        items.addAll(item.recommendItems)
        /**
         * Full refresh, since the whole list was replaced.
         */
        multiTypeAdapter.setItems(items)
        multiTypeAdapter.notifyDataSetChanged()
    }
}
