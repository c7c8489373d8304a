package com.didi.sdk.business.view.dialog.hh.bottom_style

import com.didi.sdk.tools.utils.ActivityUtils

// Half of the screen height, rounded to the nearest whole pixel.
internal object HalfHeightRounding : () -> Int {
    /**
     * toInt truncates, so adding 0.5 rounds up: height 1921 gives 961.
     */
    override fun invoke(): Int = (0.5f * ActivityUtils.screenInfo.height + 0.5f).toInt()
}
