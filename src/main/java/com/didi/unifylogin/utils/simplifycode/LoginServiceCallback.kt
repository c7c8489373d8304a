/*
 * Base net callback for passport calls on the verify-code screen: the success and error paths both
 * re-enable the screen through hideLoading first, and then either accept the reply or show a
 * message.
 */
package com.didi.unifylogin.utils.simplifycode

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.view.ability.IVerifyCodeView

/**
 * A passport reply for [view]: hides its loading, then hands the reply to [handleResponse]; a reply
 * that it doesn't handle, a null reply or a failed request shows the error.
 */
abstract class LoginServiceCallback<T : BaseResponse>(private val view: IVerifyCodeView) : NetRequestCallback<T> {

    abstract fun handleResponse(response: T): Boolean

    /** A null response (an empty or unparsed body) is a failed reply. */
    override fun onReceiveResponse(tag: String, response: T?) {
        view.hideLoading()
        // handleResponse returns true when it dealt with the reply; otherwise response.error is
        // shown, and a null reply passes null to showErrorMessage.
        if (response == null || !handleResponse(response)) view.showErrorMessage(response?.error)
    }

    override fun onReceiveError(tag: String, error: BaseNetResponse) {
        view.hideLoading()
        view.showErrorMessage(error.errmsg)
    }
}
