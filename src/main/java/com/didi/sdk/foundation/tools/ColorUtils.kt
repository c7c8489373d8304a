package com.didi.sdk.foundation.tools

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ktx.appContext

object ColorUtils {
    /** The color written in [color] ("#RRGGBB" or "#AARRGGBB"); when empty or malformed, the color resource [fallback]. */
    @JvmStatic
    fun parseColor(color: String?, @ColorRes fallback: Int): Int = try {
        Color.parseColor(color)
    } catch (e: RuntimeException) {
        // Color.parseColor throws a RuntimeException for null, empty or malformed input, so all of
        // these end here; e.g. "#12" gives the resource color.
        ContextCompat.getColor(appContext, fallback)
    }
}
