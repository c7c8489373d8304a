package com.didi.sdk.business.core.carstatus.api.boom.model

import com.google.gson.annotations.SerializedName

/** A small label: its text, and colors as "#RRGGBB" (empty = default). */
data class TagInfo(
    val text: String? = null,
    @SerializedName("text_color") val textColor: String? = null,
    @SerializedName("bg_color") val bgColor: String? = null
)
