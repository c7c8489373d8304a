/*
 * Span helpers that change the receiver in place and return it, so calls chain. All use
 * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a range's edge is not styled.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

private fun SpannableString.applySpan(span: Any, start: Int, end: Int): SpannableString =
    apply { setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

fun SpannableString.applyColor(start: Int, end: Int, @ColorInt color: Int) = applySpan(ForegroundColorSpan(color), start, end)

fun SpannableString.applyPlain(start: Int, end: Int) = applySpan(StyleSpan(Typeface.NORMAL), start, end)

/**
 * isDp true reads size as dp, false as pixels.
 */
fun SpannableString.applySymbolFontSize(start: Int, end: Int, size: Int, isDp: Boolean) =
    applySpan(AbsoluteSizeSpan(size, isDp), start, end)

/**
 * The pixel size is truncated, e.g. 14.7f becomes 14.
 */
fun SpannableString.applySymbolFontSizePx(start: Int, end: Int, sizePx: Float) =
    applySpan(AbsoluteSizeSpan(sizePx.toInt()), start, end)

/**
 * Scales the current size, e.g. 1.5f turns 12sp into 18sp.
 */
fun SpannableString.applySymbolScale(start: Int, end: Int, scale: Float) = applySpan(RelativeSizeSpan(scale), start, end)
