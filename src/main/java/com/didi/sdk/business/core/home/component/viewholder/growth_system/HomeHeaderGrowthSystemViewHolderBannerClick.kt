/*
 * Handles a banner tap by dropping rapid repeat taps, then reporting the banner title and opening
 * its jump URL through the business router.
 */
package com.didi.sdk.business.core.home.component.viewholder.growth_system

import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeRewardHelper
import com.didi.sdk.tools.utils.DoubleClickUtil

/**
 * Handles a click on a banner item.
 */
object HomeHeaderGrowthSystemViewHolderBannerClick {
    fun onBannerItemClick(item: HomeRewardInfo.Data.Banner) {
        // Returning here skips both the title report and the navigation for a fast repeated tap.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }
        HomeRewardHelper.reportBannerTitle(item.title)
        BusinessRouter.getInstance().openUrl(
            item.jumpUrl,
            item.jumpUrlType.toInt(),
            ""
        )
    }
}
