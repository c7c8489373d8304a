package com.didi.sdk.tools.utils

import android.text.SpannableString
import androidx.annotation.ColorInt

/**
 * @param color 颜色值
 */
private class ColorSpanFactory(
    @ColorInt val color: Int
) : (SpannableString, Int, Int) -> SpannableString {
    /**
     * Every call applies the same color fixed at construction; indices are passed through
     * unchecked.
     */
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applyColor(
            startIndex,
            endIndex,
            color
        )
    }

}
