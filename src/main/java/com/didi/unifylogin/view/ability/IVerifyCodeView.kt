/*
 * The calls a verify-code presenter makes on its screen; VerifyCodeFragment implements them, and
 * LoginServiceCallback uses hideLoading and showErrorMessage.
 */
package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

/**
 * The verify-code screen as its presenter sees it.
 */
interface IVerifyCodeView : ILoginBaseFragment {
    val code: String

    fun showLoading(text: String)

    fun hideLoading()

    fun showToast(textRes: Int)

    fun showErrorMessage(message: String?)

    fun clearInput()

    fun onSmsSent()

    fun setResult(resultCode: Int)
}
