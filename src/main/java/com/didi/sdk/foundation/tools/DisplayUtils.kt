package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import com.didi.sdk.tools.utils.ktx.appContext

object DisplayUtils {
    @JvmStatic
    fun getDimensionPixelSize(@DimenRes res: Int): Int = appContext.resources.getDimensionPixelSize(res)
}
