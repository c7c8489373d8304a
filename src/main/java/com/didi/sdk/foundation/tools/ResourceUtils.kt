package com.didi.sdk.foundation.tools

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ktx.appContext

object ResourceUtils {
    @JvmStatic
    fun getColor(@ColorRes res: Int): Int = ContextCompat.getColor(appContext, res)
}
