/*
 * Runs a verification-code screen for a multi-factor check. requestSms asks for a code to be sent
 * to the phone held in messenger, and nextOperate submits the typed code with the same token, app
 * id, phone and country code. Both requests go through the model from ModelFactory, and each
 * reports back through its own inner callback. On success the send callback updates codeType and
 * messenger before telling the view. The verify callback ends the screen with RESULT_OK or
 * RESULT_CANCELED, or asks for the code again.
 */
package com.didi.unifylogin.ninetyonelknobin

import android.app.Activity
import android.content.Context
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.model.ModelFactory
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.store.UserStore
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.utils.simplifycode.LoginServiceCallback
import com.didi.unifylogin.utils.EncryptUtils
import com.didi.unifylogin.utils.TrackerBuilder
import com.didi.unifylogin.view.ability.IVerifyCodeView

class MultiFactorPresenter(view: IVerifyCodeView, context: Context) : BaseCodePresenter(view, context) {
    override fun nextOperate() {
        view.showLoading(context.getString(R.string.login_unify_code_verifying))
        messenger.code = view.code
        val param = CommonVerifyParam(context, messenger.token)
        param.appId = UserStore.getInstance().appId
        param.phone = messenger.phoneNumber
        param.countryCode = messenger.countryCode
        param.code = view.code
        ModelFactory.getModel(context).verify(param, VerifyCallback(view))
    }

    override fun requestSms(codeType: Int) {
        val param = MfaCodeMtParam(context, messenger.token)
        param.setSendType(0)
        param.appId = UserStore.getInstance().appId
        param.countryCode = messenger.countryCode
        // When encryption is enabled, only encryptedPhone is assigned here. The plain phone field
        // is filled only when encryption is off.
        if (LoginApi.isEncryptEnabled()) {
            param.encryptedPhone = EncryptUtils.encrypt(context, messenger.phoneNumber)
        } else {
            param.phone = messenger.phoneNumber
        }
        ModelFactory.getModel(context).sendSms(param, SmsCallback(view))
    }

    /**
     * Has no effect in this presenter.
     */
    override fun notReceiveCode() {}

    inner class VerifyCallback(view: IVerifyCodeView) : LoginServiceCallback<BaseResponse>(view) {
        override fun handleResponse(response: BaseResponse): Boolean {
            // Tracking runs before the branch, so every verify response is logged with its errno.
            TrackerBuilder("pub_passport_mfa_sms_result_sw").addParam("error", response.errno).track()
            when (response.errno) {
                0 -> {
                    view.showToast(R.string.login_unify_verify_success)
                    view.setResult(Activity.RESULT_OK)
                    return true
                }
                // For 41073 the screen stays open. The server's text is shown, the input is
                // cleared for another try, and true is returned as on success.
                41073 -> {
                    view.showErrorMessage(response.error)
                    view.clearInput()
                    return true
                }
                else -> {
                    // Any other nonzero errno cancels the result and returns false.
                    view.setResult(Activity.RESULT_CANCELED)
                    return false
                }
            }
        }
    }

    inner class SmsCallback(view: IVerifyCodeView) : LoginServiceCallback<CodeMtResponse>(view) {
        override fun handleResponse(response: CodeMtResponse): Boolean {
            when (response.errno) {
                0 -> {
                    // After each successful send, codeType, the prompt and voice support are
                    // refreshed from the response.
                    codeType = response.code_type
                    messenger.setPrompt(response.prompt)
                    messenger.setVoiceSupport(response.voiceSupport)
                    view.onSmsSent()
                    view.showToast(R.string.login_unify_send_sms_code_success)
                    return true
                }
                else -> {
                    // A failed send cancels the screen's result.
                    view.setResult(Activity.RESULT_CANCELED)
                    return false
                }
            }
        }
    }
}
