/*
 * Renders one card for an order-list response, with a header icon, a title and a nested list of
 * selector orders. Each bind registers SelectorOrderViewBinder on the binder's single inner
 * adapter, flags the last order, refills the shared items list and refreshes the nested
 * RecyclerView. Tapping the card records a click and opens the order selector.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.orderselector.api.OrderSelectorApi
import com.didi.sdk.business.core.statedetection.tracker.StateDetectTracker
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonCyborgOrderCardLayoutBinding
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonCyborgOrderViewBinder(private val mContext: Context) : ItemViewBinder<StateDetectSelectorOrderListResponse.Data, CommonCyborgOrderViewBinder.ViewHolder>() {

    /**
     * One adapter per binder instance, so every card bound by this binder points its nested list
     * at the same adapter.
     */
    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Backing list for multiTypeAdapter, replaced in full on each bind.
     */
    private val items = ArrayList<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonCyborgOrderCardLayoutBinding.inflate(
            inflater,
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectSelectorOrderListResponse.Data) {
        //兜底保护
        val selectorOrders = item.selectorOrders
        // With null or no orders nothing is bound or tracked, and the holder keeps whatever views
        // it last showed.
        if (selectorOrders.isNullOrEmpty()) {
            return
        }
        // This runs on every bind, not on a tap.
        StateDetectTracker.ClickTracker.trackItemClick()
        multiTypeAdapter.register(StateDetectSelectorOrderListResponse.SelectorOrder::class.java, SelectorOrderViewBinder(mContext))

        val binding = holder.binding
        binding.ivHeadIcon.setImageUrl(item.headIcon)
        binding.tvTitle.text = item.title
        binding.clRoot.setOnClickListener {
            StateDetectTracker.ClickTracker.trackOrderSelectorClick()
            // The safe cast passes null when mContext is not an Activity.
            OrderSelectorApi.getInstance().showOrderSelector(mContext as? Activity)
        }

        binding.rvSelectorOrder.apply {
            layoutManager = KfLinearLayoutManager(mContext)
            isFocusableInTouchMode = false
            adapter = multiTypeAdapter
        }
        for ((index, element) in selectorOrders.withIndex()) {
            // True only for the final element, e.g. three orders give false, false, true.
            element.isLast = index == selectorOrders.size - 1
        }
        // Clearing first keeps only this item's orders, so three orders give exactly three rows.
        items.clear()
        items.addAll(selectorOrders)

        multiTypeAdapter.apply {
            setItems(this@CommonCyborgOrderViewBinder.items)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonCyborgOrderCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)

}
