package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * @param symbolFontSizeInPx symbol字体大小, 单位px
 */
private class SymbolFontSizePxSpanFactory(
    val symbolFontSizeInPx: Float
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // The Float px size is forwarded as is, with no dp conversion or rounding done here.
        // No check that startIndex is at most endIndex; applySymbolFontSizePx receives both
        // exactly as given.
        return srcSpanNoEmpty.applySymbolFontSizePx(
            startIndex,
            endIndex,
            symbolFontSizeInPx
        )
    }

}
