package com.didi.sdk.business.core.safety.collect.util

/**
 * @Description: 安全采集常量
 */
object SafetyConstants {
    //BT采集最大个数
    const val BT_COLLECT_MAX_COUNT = 20

    //WIFI采集最大个数
    const val WIFI_COLLECT_MAX_COUNT = 20

}
