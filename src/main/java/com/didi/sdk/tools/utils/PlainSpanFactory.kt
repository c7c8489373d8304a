/*
 * A stateless singleton with the same function shape as the other span factories; invoking it
 * forwards the span and range to applyPlain.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString

private object PlainSpanFactory : (SpannableString, Int, Int) -> SpannableString {
    override fun invoke(
        srcSpanNoEmpty: SpannableString,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return srcSpanNoEmpty.applyPlain(
            startIndex,
            endIndex
        )
    }

}
