package com.didi.sdk.business.core.home.component.viewholder.growth_system

import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.model.HomeRewardInfo

/** Home list row of the growth system (item type TYPE_HOME_GROWTH_SYSTEM). */
class HomeHeaderGrowthSystemViewHolder(val growthSystemView: HomeGrowthSystemView) : RecyclerView.ViewHolder(growthSystemView) {

    fun bind(info: HomeRewardInfo?) {
        growthSystemView.setBanners(info?.data?.banners)
        growthSystemView.viewTreeObserver.addOnPreDrawListener(HomeHeaderGrowthSystemViewHolderPreDrawListener(this))
    }
}
