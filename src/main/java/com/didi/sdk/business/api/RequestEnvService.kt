/*
 * Builds the v1 driver URL by resolving a relative path against NetManager on each read, so a
 * changed base address is picked up without a restart.
 */
package com.didi.sdk.business.api

import com.didi.sdk.foundation.net.NetManager

/**
 * 请求环境：司机端接口地址跟随网络层的基础地址
 */
class RequestEnvService private constructor() {

    /** v1 版本司机端接口地址 */
    val apiV1DriverUrl: String
        get() = NetManager.resolve(null, "api/v1/driver/").toString()

    companion object {
        private val sInstance = RequestEnvService()

        @JvmStatic
        fun getInstance(): RequestEnvService = sInstance
    }
}
