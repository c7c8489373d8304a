package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/** The home reward (growth system) card. */
class HomeRewardInfo(val data: Data? = null) {
    class Data(val banners: List<Banner>? = null) {
        class Banner(
            val title: String? = null,
            @SerializedName("jump_url") val jumpUrl: String? = null,
            /** how [jumpUrl] opens, see BusinessRouter */
            @SerializedName("jump_url_type") val jumpUrlType: Long = 0
        )
    }
}
