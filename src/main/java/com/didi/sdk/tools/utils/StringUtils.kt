/*
 * Text helpers: isEmpty treats null as empty, format never throws on a bad template, and highlight
 * turns the brace-marked parts of a string into styled spans.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

object StringUtils {

    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    /** Fills the template with [args]; a template that doesn't fit them is shown as it is. */
    @JvmStatic
    fun format(template: String?, vararg args: Any?): String {
        // A null or empty template gives an empty string, whatever the args.
        if (template.isNullOrEmpty()) return ""
        return try {
            String.format(template, *args)
        } catch (e: java.util.IllegalFormatException) {
            // E.g. format("%d km", "x") returns "%d km" unchanged.
            template
        }
    }

    @JvmStatic
    fun highlight(text: String?, @ColorInt color: Int): CharSequence = highlight(text, 0, color, false)

    /**
     * Highlights the parts of [text] written in braces (`{…}`): braces dropped, [color], and a size in dp
     * when [sizeDp] > 0, bold when [bold].
     */
    @JvmStatic
    fun highlight(text: String?, sizeDp: Int, @ColorInt color: Int, bold: Boolean): CharSequence {
        if (text.isNullOrEmpty()) return ""
        val plain = StringBuilder()
        val ranges = ArrayList<IntArray>()
        // start is -1 outside braces; inside, it holds the plain-text offset where the opening
        // brace stood.
        var start = -1
        for (c in text) {
            when {
                // A second '{' inside braces and a '}' outside them are kept as ordinary
                // characters; e.g. "a{bc}d" gives plain "abcd" with range [1,3).
                c == '{' && start < 0 -> start = plain.length
                c == '}' && start >= 0 -> { ranges.add(intArrayOf(start, plain.length)); start = -1 }
                else -> plain.append(c)
            }
        }
        // An unclosed '{' is still dropped, but its text gets no range and stays unstyled; e.g.
        // "a{bc" gives plain "abc".
        val span = SpannableString(plain)
        for ((from, to) in ranges) {
            span.applyColor(from, to, color)
            if (sizeDp > 0) span.applySymbolFontSize(from, to, sizeDp, true)
            if (bold) span.setSpan(StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
