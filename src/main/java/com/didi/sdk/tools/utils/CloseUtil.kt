package com.didi.sdk.tools.utils

import java.io.Closeable

object CloseUtil {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?): Closeable? = closeable.closeQuietly()
}
