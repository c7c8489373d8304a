package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.google.gson.annotations.SerializedName

/** Reply of dOrderBoomPrivilege: the privileges of one boom range. */
class PrivilegeListResponse : com.didi.sdk.foundation.net.BaseNetResponse() {
    val data: PrivilegeData? = null

    class PrivilegeData(val title: String? = null, val list: List<PrivilegeChildItem>? = null) {
        class PrivilegeChildItem(
            val title: String? = null,
            val subtitle: String? = null,
            val content: String? = null,
            @SerializedName("icon_url") val iconUrl: String? = null,
            @SerializedName("jump_url") val jumpUrl: String? = null,
            val tags: List<TagInfo>? = null,
            val descriptions: List<String>? = null
        )
    }
}
