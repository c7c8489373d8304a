package com.didi.drn.download.pkg.utils

import android.util.Log

object LogUtil {
    val logger = Logger("DRNDownload")

    class Logger(private val tag: String) {
        fun log(msg: String) {
            Log.i(tag, msg)
        }
    }
}
