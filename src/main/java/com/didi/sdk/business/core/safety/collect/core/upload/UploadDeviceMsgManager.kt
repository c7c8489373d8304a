/*
 * Serializes a ReportMsg to JSON, Base64-encodes it, wraps it as the single "param" field of a
 * JSON body and posts it asynchronously through a shared Retrofit service. The result is only
 * logged under the caller's tag; nothing is returned to the caller or retried.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object UploadDeviceMsgManager {

    /**
     * Created once, when the object is first accessed, and shared by every upload call.
     */
    private val mApiService = RetrofitWrapperNode.getInstance()
        .createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val deviceMsgJson = Gson().toJson(reportMsg)
        // base64 编码
        val byteArray = deviceMsgJson.toByteArray()
        // NO_WRAP keeps the Base64 text on one line, so the value carries no newline characters
        // into the JSON string.
        val encodedMsg = Base64.encodeToString(byteArray, Base64.NO_WRAP)

        val requestBodyMap: Map<String, String> = mapOf(
            "param" to (encodedMsg ?: "")
        )

        val requestBody = Gson().toJson(
            requestBodyMap,
            object : TypeToken<Map<String, String>>() {}.type
        ).let {
            RequestBody.create(MediaType.parse("application/json"), it)
        }

        mApiService.uploadDeviceReportMsg(requestBody).enqueue(object : Callback<ApiResult<Void>> {
            override fun onResponse(call: Call<ApiResult<Void>>, response: Response<ApiResult<Void>>) {
                // Success needs a parsed body with errno 0; a missing body, as on an HTTP error
                // status, or any other errno goes to the fail log.
                if (response.body()?.errno == 0) {
                    Logger2.getInstance().info("SafetyCollect", "$tag, upload success")
                } else {
                    Logger2.getInstance().info("SafetyCollect", "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}")
                }
            }

            // Reached on network or conversion errors; only the throwable's message is logged.
            override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                Logger2.getInstance().info("SafetyCollect", "$tag, upload fail, ${t.message}")
            }

        })

    }
}
