/*
 * Requests a push ticket again after a kick-off error, and merges extra push parameters from the
 * login service into push-id upload maps. addPushOnKickOffError resets the retry counter and sends
 * the request only while logged in. The response callback reports success on errno 0, retries once
 * on errno 50000 without resetting the counter, and otherwise reports failure. The retry counter
 * lives in the companion object, so every request shares it.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.login.LoginServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest.Builder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

/**
 * 推送 flavor 配置, 入口
 */

class PushFlavorConfig {

    companion object {

        /**
         * 踢人之后错误码(50000)重试
         */
        private var mRetry: Int = 0
        private const val ERROR_INTERNAL: Int = 50000
        /**
         * With MAX_RETRY 1, two errno 50000 responses in a row go like this: the first sees mRetry
         * 0 < 1, raises it to 1 and resends, and the second sees 1, which is not < 1, so the
         * callback gets onFail(50000).
         */
        private const val MAX_RETRY: Int = 1

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            requestPushTicket(callback, true)
        }

        /**
         * 重试时不重置重试次数
         */
        private fun requestPushTicket(callback: PushConnStateListener.Callback?, resetRetry: Boolean) {
            // When the login service is missing or not logged in, no request is sent and the
            // callback receives -1.
            if (LoginServiceProvider.getInstance().getLoginService()?.isLogin() == true) {   // 登录
                // Only the public entry passes true, while the retry path passes false so the
                // counter keeps counting across the resend.
                if (resetRetry) {
                    mRetry = 0
                }
                // The host depends on PushContext's env, and the single param q is a JSON object
                // of appid and ticket.
                NetManager.getInstance().send(Builder().setHost(NetManager.getHost(PushContext.getEnv())).setPath("/passport/login/v5/pushTicket")
                        .addParam("q", Gson().toJson(mapOf("appid" to PushContext.getAppId(), "ticket" to PushContext.getTicket())))
                        .build(),
                        AddPushOnKickOffCallback(callback))
            } else {
                callback?.onFail(-1)
            }
        }

        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            val loginService = LoginServiceProvider.getInstance().getLoginService()
            val params = loginService?.getPushParams()?.getExtraPushUploadParams()
            // Null or empty params leave the map untouched, and putAll overwrites any duplicate
            // keys in the same map instance that is returned.
            if (params?.isNotEmpty() == true) {
                map.putAll(params)
            }

            return map
        }

        private class AddPushOnKickOffCallback(private val callback: PushConnStateListener.Callback?) : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String?, value: BaseNetResponse) {
                // With a null callback the response is dropped entirely, including any retry.
                if (callback != null) {
                    if (value.errno == 0) {
                        callback.onSuccess()
                    } else {
                        if (value.errno == ERROR_INTERNAL) {
                            if (mRetry < MAX_RETRY) {
                                mRetry++
                                requestPushTicket(callback, false)
                            } else {
                                callback.onFail(value.errno)
                            }
                        } else {
                            callback.onFail(value.errno)
                        }
                    }
                }
            }

            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                // Transport errors are not retried and report -1, the same code as the
                // not-logged-in case.
                callback?.onFail(-1)
            }

        }
    }
}
