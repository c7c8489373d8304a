/*
 * Sends config requests through NetManager, posting each send with ThreadUtils.post so the caller
 * returns before the request is built or sent. doGetConfig builds a request from a host and path.
 * It adds a fixed version, the Android app-type value for both apptype and ostype, and the stored
 * phone and current city id. Its callback runs on the worker thread type. doCallbackToApi sends a
 * request the caller has already built, unchanged.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType

class BizServerConfigBiz{
    companion object{
        private const val DEFAULT_CONFIG_VERSION = "0.1"
        private const val APP_TYPE_ANDROID = 1
        private const val APP_TYPE_IOS = 2
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        @JvmOverloads
        fun doGetConfig(baseUrl: String,
                        apiName: String,
                        callback: NetRequestCallback<String>? = null) {
            // Phone and city id are read inside the posted block, so they hold the values current
            // when the block runs, not when doGetConfig was called.
            ThreadUtils.post{
                NetManager.getInstance().send(
                        NetRequest.Builder()
                                .setHost(baseUrl)
                                .setPath(apiName)
                                .addParam("version", DEFAULT_CONFIG_VERSION)
                                .addParam("apptype", APP_TYPE_ANDROID)
                                .addParam("ostype", APP_TYPE_ANDROID)
                                .addParam("phone", UserInfoStore.getInstance().phone)
                                .addParam("city_id", CityLocation.getInstance().cityId)
                                .threadType(CALLBACK_THREAD_TYPE)
                                .build(), callback)
            }
        }


        /**
         * The request goes out as given, so its callback thread type is whatever the caller set.
         */
        fun doCallbackToApi(param: NetRequest, callback: NetRequestCallback<String>? = null) {
            ThreadUtils.post{
                NetManager.getInstance().send(param, callback)
            }
        }

    }


}
