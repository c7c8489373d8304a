package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.tools.utils.ktx.appContext

object SpiDepsApi {

    @JvmStatic
    fun getAppContext(): Context = appContext
}
