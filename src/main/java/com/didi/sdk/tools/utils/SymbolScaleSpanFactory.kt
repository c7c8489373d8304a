/*
 * Captures a symbol scale factor and, when invoked, passes it with the span and index range to
 * applySymbolScale, returning that call's result.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

/**
 * @param symbolScale symbol的缩放比例
 */
private class SymbolScaleSpanFactory(
    val symbolScale: Float
) : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applySymbolScale(
            startIndex,
            endIndex,
            symbolScale
        )
    }

}
