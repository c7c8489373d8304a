/*
 * Binds one privilege child item into a card row for a multitype list: the binder inflates the
 * view binding once per holder, and each bind fills in title, icon, subtitle and tags, rebuilds
 * the description rows and sets the click action. A click first reports the item to the
 * constructor callback, then opens the item's jump URL when it is present.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildBoomSpecialItemBinding
import com.didi.sdk.business.core.home.databinding.PrivilegeDescItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.dimenToPx
import me.drakeet.multitype.ItemViewBinder

class PrivilegeBoomSpecialChildViewHolder(
    private val clickCallback: (PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit
) :
    ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeBoomSpecialChildViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhHomeLayoutPrivilegeChildBoomSpecialItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.tvTitle.text = item.title
        holder.binding.nivOrderCategoryIcon.load(item.iconUrl)
        holder.binding.tvSubtitle.text = item.subtitle

        // The as? cast passes null to setTags when the tags are not a MutableList.
        holder.binding.tagLayout.setTags(item.tags as? MutableList<TagInfo>)

        // Recycled holders still hold the previous item's rows, so without clearing them the rows
        // would pile up on every bind.
        holder.binding.descContainer.removeAllViews()
        val descList = item.descriptions
        // A null list gives a count of 0 and adds no rows. With 3 descriptions, rows 0 and 1 get
        // the 8dp bottom margin and row 2 gets none.
        val descCount = descList?.size ?: 0
        descList?.forEachIndexed { index, desc ->
            val descBinding = PrivilegeDescItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
            descBinding.tvDesc.text = desc
            // every line except the last gets a bottom gap
            if (index < descCount - 1) {
                descBinding.root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = dimenToPx(R.dimen._8_dp)
                }
            }
            holder.binding.descContainer.addView(descBinding.root)
        }

        holder.binding.root.setOnClickListener {
            clickCallback(item)
            // The callback runs even when there is no URL. The ?: "" only satisfies the non-null
            // parameter after the emptiness check.
            if (!StringUtils.isEmpty(item.jumpUrl)) {
                WebService.getInstance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
            }
        }
    }

    /**
     * Exposes the binding so onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildBoomSpecialItemBinding) : RecyclerView.ViewHolder(binding.root)
}
