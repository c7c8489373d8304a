/*
 * Base for verify-code presenters: subclasses implement the next step, the SMS request and the
 * not-received path against an IVerifyCodeView. The shared Messenger is filled by
 * VerifyCodeFragment with the token, phone and country code before its first SMS request.
 */
package com.didi.unifylogin.ninetyonelknobin

import android.content.Context
import com.didi.unifylogin.base.presenter.ILoginBasePresenter
import com.didi.unifylogin.view.ability.IVerifyCodeView

/**
 * A verify-code step: [messenger] carries what the screen was started with and what the server answers.
 */
abstract class BaseCodePresenter(val view: IVerifyCodeView, val context: Context) : ILoginBasePresenter {
    /**
     * Starts at 0; VerifyCodeFragment passes it to requestSms when its view is created.
     */
    var codeType: Int = 0
    val messenger = Messenger()

    abstract fun nextOperate()

    abstract fun requestSms(codeType: Int)

    abstract fun notReceiveCode()

    class Messenger {
        var code: String? = null
        var token: String? = null
        var phoneNumber: String? = null
        var countryCode: String? = null
        private var prompt: String? = null
        private var voiceSupport = false

        fun getPrompt() = prompt

        fun setPrompt(prompt: String?) { this.prompt = prompt }

        fun isVoiceSupport() = voiceSupport

        fun setVoiceSupport(voiceSupport: Boolean) { this.voiceSupport = voiceSupport }
    }
}
