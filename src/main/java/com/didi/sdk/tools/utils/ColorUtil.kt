/*
 * Replaces the alpha byte of an ARGB color int, taking alpha as a 0–1 fraction or a 0–255 integer,
 * clamped to 0..255.
 */
package com.didi.sdk.tools.utils

class ColorUtil {

    fun Int.getWithAlpha(alpha: Float): Int =
        getColorWithAlpha(this, alpha)

    fun Int.getWithAlphaInt(alpha: Int): Int =
        getColorWithAlphaInt(this, alpha)

    companion object {

        /**
         * @param alpha - Range from 0-1;
         * **/
        @JvmStatic
        fun getColorWithAlpha(color: Int, alpha: Float): Int {
            // Alpha 0.5 gives 127 after truncation, and values above 1 or below 0 clamp to 255 or
            // 0.
            val a = Math.min(255, Math.max(0, (alpha * 255).toInt()))
            return a shl 24 or (color and 0xFFFFFF)
        }

        /**
         * @param alpha - Range from 0-255;
         * **/
        @JvmStatic
        fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
            val a = Math.min(255, Math.max(0, alpha))
            return a shl 24 or (color and 0xFFFFFF)
        }
    }
}
