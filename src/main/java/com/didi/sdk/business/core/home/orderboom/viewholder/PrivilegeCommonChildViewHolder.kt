/*
 * Binds one privilege child item into a row for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the data-binding layout and wraps it in ViewHolder. onBindViewHolder
 * then fills the title, subtitle and content and installs a click listener. The subtitle and
 * content pass through StringUtils.highlight with the shared highlight color. A click first
 * reports the item to the constructor callback, then opens its jumpUrl through WebService when
 * that is not empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getColorCompat
import me.drakeet.multitype.ItemViewBinder

// 权益子项-包含文案-链接
class PrivilegeCommonChildViewHolder(
    private val clickCallback: (item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {
    /**
     * Keeps the binding so onBindViewHolder reaches every view without lookups.
     */
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * Resolved once, when the companion is first initialized, and reused by every bind of
         * every instance.
         */
        private val HIGHLIGHT_COLOR = getColorCompat(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding =
            HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.titleView.text = item.title
        holder.binding.subtitleView.text =
            StringUtils.highlight(item.subtitle, 24, HIGHLIGHT_COLOR, true)
        holder.binding.contentView.text =
            StringUtils.highlight(item.content, 24, HIGHLIGHT_COLOR, true)
        // Replaced on each bind, so a recycled row reports and opens the item it was last bound
        // to.
        holder.binding.root.setOnClickListener {
            clickCallback(item)
            if (!StringUtils.isEmpty(item.jumpUrl)) {
                WebService.getInstance().openUrl(holder.itemView.context,item.jumpUrl?:"")
            }
        }
    }
}
