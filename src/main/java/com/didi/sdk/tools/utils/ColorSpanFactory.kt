/*
 * Captures one color int and, when invoked with a span and an index range, forwards them all to
 * applyColor and returns its result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import androidx.annotation.ColorInt

/**
 * @param color 颜色值
 */
private class ColorSpanFactory(
    @ColorInt val color: Int
) : (SpannableString, Int, Int) -> SpannableString {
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
