package com.didi.sdk.business.core.home.orderboom.widget

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.business.core.home.R
import com.didi.sdk.tools.widgets.NetImageView

/**
 * Icon loaded from a URL: shows the placeholder until the picture arrives; a later [load] wins
 * over an earlier one still on its way.
 */
class OrderCategoryIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NetImageView(context, attrs) {

    fun load(url: String?) {
        setImageUrl(url)
        setImageResource(R.drawable.hh_home_icon_placeholder)
    }
}
