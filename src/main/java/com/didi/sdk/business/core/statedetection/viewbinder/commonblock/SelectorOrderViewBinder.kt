/*
 * Binds order-selector items into RowHolder, the row holder this file also defines for the hot-map
 * binder. Both binders inflate the same row layout through RowHolder.create and fill it with bind.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import me.drakeet.multitype.ItemViewBinder

/** One order of the order-selector card: title, subtitle, and a divider below all rows but the last. */
class SelectorOrderViewBinder(private val mContext: Context) :
    ItemViewBinder<StateDetectSelectorOrderListResponse.SelectorOrder, RowHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = RowHolder.create(inflater, parent)

    /**
     * The divider follows the item's isLast flag, not its adapter position. For three orders with
     * only the third flagged, rows one and two get a divider.
     */
    override fun onBindViewHolder(holder: RowHolder, item: StateDetectSelectorOrderListResponse.SelectorOrder) =
        holder.bind(item.title, item.subtitle, !item.isLast)
}

/**
 * Looks the three views up once when the holder is made, so binding a recycled row only sets the
 * text and the divider visibility.
 */
class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.tv_title)
    private val subtitle: TextView = view.findViewById(R.id.tv_subtitle)
    private val divider: View = view.findViewById(R.id.divider)

    fun bind(title: String?, subtitle: String?, hasDivider: Boolean) {
        this.title.text = title
        this.subtitle.text = subtitle
        divider.visibility = if (hasDivider) View.VISIBLE else View.GONE
    }

    companion object {
        /** A row of hh_state_detection_item_row, shared by the order-selector and hot-map cards. */
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            RowHolder(inflater.inflate(R.layout.hh_state_detection_item_row, parent, false))
    }
}
