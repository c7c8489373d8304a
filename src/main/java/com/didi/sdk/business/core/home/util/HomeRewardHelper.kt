package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.OmegaTracker

/** Analytics of the home reward (growth) banners. */
object HomeRewardHelper {

    fun reportBannerTitle(title: String?) {
        OmegaTracker.getInstance().trackEvent("hh_home_banner_ck", mapOf("title" to (title ?: "")))
    }

    /** Shown banners are reported only while the banner omega switch is on. */
    fun reportBannerShow(titles: List<String?>) {
        if (!BannerOmegaControlApollo.getBannerOmegaControl()) return
        titles.forEach { OmegaTracker.getInstance().trackEvent("hh_home_banner_sw", mapOf("title" to (it ?: ""))) }
    }
}
