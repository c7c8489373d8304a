/*
 * Binds one hot-map recommendation into the shared RowHolder row and forwards taps to the
 * constructor callback, which decides what to do with the place.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import me.drakeet.multitype.ItemViewBinder

/** One recommended hot place; a tap hands its nav info and type to the callback. */
class HotMapItemViewBinder(
    private val mContext: Context,
    private val callback: (MapServiceProvider.NavInfo?, Int) -> Unit
) : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData.RecommendItem, RowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = RowHolder.create(inflater, parent)

    override fun onBindViewHolder(holder: RowHolder, item: StateDetectHotMapRecommendResponse.RecommendData.RecommendItem) {
        holder.bind(item.title, item.subtitle, !item.isLastItem)
        // The listener is set on every bind because holders are recycled. Otherwise a reused row
        // would report the item it showed before.
        holder.itemView.setOnClickListener { callback(item.navInfo, item.type) }
    }
}
