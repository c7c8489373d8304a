/*
 * Sends a face-verification intercept for the given model to InterceptService, with a callback
 * that decides what happens next. A passed check notifies the order cache that the intercept
 * passed, and a failed check finishes the given activity. A null model returns at once, with no
 * log and no request.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.app.Activity

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.carstatus.api.InterceptService
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptRequest
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class ServingInterceptUtil {

    companion object {

        const val TAG = "ServingInterceptUtil =>"

        fun doIntercept(context: Activity, model: InterceptModel?) {
            if (model == null) {
                return
            }

            Logger2.getInstance().info(TAG, "enter serving intercept, type = ${model.type}")
            val builder = InterceptRequest.Builder()
            // The anonymous callback captures the Activity, so it keeps a reference to it for as
            // long as the service holds the request.
            builder.setFaceVerifyCallback(object : IDiFaceVerifyResultCallback {
                override fun onResult(success: Boolean) {
                    Logger2.getInstance().info(TAG, "serving intercept-face result：$success")
                    if (success) {
                        OrderCache.getInstance().onInterceptPassed()
                    } else {
                        // 人脸验证未通过，关闭当前页面
                        context.finish()
                    }
                }
            })
            InterceptService.getInstance().handle(builder.build(model))
        }
    }
}
