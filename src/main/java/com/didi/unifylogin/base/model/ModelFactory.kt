/*
 * LoginModel sends each passport request through the app's net manager to PASSPORT_HOST, at the
 * path passport/login/v5/ followed by the API name; ModelFactory holds the one LoginModel that
 * callers get.
 */
package com.didi.unifylogin.base.model

import android.content.Context
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.utils.simplifycode.LoginServiceCallback

/**
 * The passport server's sign-in calls, sent through the app's net layer with the param as JSON in "q".
 */
class LoginModel internal constructor() {

    /**
     * For example, sendSms goes to passport/login/v5/mfaCodeMt and verify goes to
     * passport/login/v5/mfaVerifyCode.
     */
    fun verify(param: CommonVerifyParam, callback: LoginServiceCallback<BaseResponse>) = send("mfaVerifyCode", param, callback)

    fun sendSms(param: MfaCodeMtParam, callback: LoginServiceCallback<CodeMtResponse>) = send("mfaCodeMt", param, callback)

    private fun send(api: String, param: Any, callback: LoginServiceCallback<*>) =
        NetManager.getInstance().send(NetRequest.Builder().setHost(PASSPORT_HOST).setPath("passport/login/v5/$api").addParam("q", param).build(), callback)

    companion object {
        const val PASSPORT_HOST = "https://passport.example"
    }
}

object ModelFactory {
    /**
     * Created once; the internal constructor leaves this factory as the way in from other modules.
     */
    private val model = LoginModel()

    /**
     * Ignores the context and always returns the same instance.
     */
    @JvmStatic
    fun getModel(context: Context): LoginModel = model
}
