package com.didi.sdk.business.core.home.component.viewholder.growth_system

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.HomeRewardHelper

/** The growth-system banners, one row each; a tap opens the banner's link. */
class HomeGrowthSystemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var banners: List<HomeRewardInfo.Data.Banner> = emptyList()

    init {
        orientation = VERTICAL
    }

    fun setBanners(banners: List<HomeRewardInfo.Data.Banner>?) {
        this.banners = banners.orEmpty()
        removeAllViews()
        val gap = resources.getDimensionPixelSize(R.dimen._8_dp)
        this.banners.forEach { banner ->
            val view = TextView(context)
            view.text = banner.title
            view.setPadding(gap, gap, gap, gap)
            view.setOnClickListener { HomeHeaderGrowthSystemViewHolderBannerClick.onBannerItemClick(banner) }
            addView(view)
        }
    }

    /** Called once the banners are laid out: reports the ones that got room on screen. */
    fun afterPreDraw() {
        val shown = banners.filterIndexed { i, _ -> getChildAt(i)?.let { it.visibility == View.VISIBLE && it.height > 0 } == true }
        HomeRewardHelper.reportBannerShow(shown.map { it.title })
    }
}
