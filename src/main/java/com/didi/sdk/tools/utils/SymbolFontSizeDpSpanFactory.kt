/*
 * Captures a symbol font size and its unit flag, and applies both to a span range through
 * applySymbolFontSize when invoked.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * @param symbolFontSize symbol字体大小
 * @param isDp  [symbolFontSize]的单位是否为dp
 */
private class SymbolFontSizeDpSpanFactory(
    val symbolFontSize: Int,
    val isDp: Boolean
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        // No unit conversion happens here; the size and the isDp flag are forwarded together, as
        // given.
        return srcSpanNoEmpty.applySymbolFontSize(
            startIndex,
            endIndex,
            symbolFontSize, isDp
        )
    }

}
