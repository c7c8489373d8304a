/*
 * Sends a sign-agreement request that carries a scene and a document id plus the shared base
 * parameters, and hands the response to the caller's callback. The suspend function builds and
 * submits the request on the IO dispatcher.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // The caller's coroutine is suspended only while the request is built and passed to send;
        // the result reaches the caller through callback, never as a return value.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setPath("dSignAgreement/index")
                .addParam("scene", scene)
                .addParam("doc_id", docId)
                .addParams(CommonParams.getInstance().getBaseParams())
                .build()
            NetManager.getInstance().send(request, callback)
        }
    }
}
