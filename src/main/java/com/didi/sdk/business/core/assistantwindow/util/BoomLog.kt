package com.didi.sdk.business.core.assistantwindow.util

object BoomLog {
    const val TAG = "OrderBoom"
}
