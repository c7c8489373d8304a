/*
 * Routes a SignParams either straight to signing or through a confirmation dialog, and reports
 * every outcome through the optional callback. Signing runs on the main dispatcher and hands the
 * request to SignAgreementBiz, whose callback maps the response to success or failure.
 */
package com.didi.sdk.business.api

import android.app.AlertDialog
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Signs an agreement: when the driver has not agreed on the page yet, it is first shown in a
 * dialog over the top activity (agree signs, refuse reports onRefused); signing sends
 * dSignAgreement (scene = agreement type, doc_id = agreement id), errno 0 being success.
 */
class SignAgreementService private constructor() {

    fun signAgreement(params: PrivacyProtocolServiceProvider.SignParams,
                      callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback?) {
        // An agreement already accepted on the page needs no dialog and goes straight to signing.
        if (params.isAgree) {
            sign(params, callback)
            return
        }
        val activity = AppHelper.getInstance().topActivity
        // With no live top activity the dialog cannot be shown, so the call ends as a failed sign.
        if (!ActivityService.getInstance().isActivityAlive(activity)) {
            callback?.onSignFailed()
            return
        }
        // The dialog cannot be cancelled, so it closes only through one of its two buttons. The
        // message is content, else policyUrl, else url.
        AlertDialog.Builder(activity)
            .setTitle(params.title)
            .setMessage(params.content ?: params.policyUrl ?: params.url)
            .setCancelable(false)
            .setPositiveButton(R.string.api_agreement_agree) { _, _ -> sign(params, callback) }
            .setNegativeButton(R.string.api_agreement_refuse) { _, _ -> callback?.onRefused() }
            .show()
        // onDialogShown fires right after show(), before the driver picks a button.
        callback?.onDialogShown()
    }

    private fun sign(params: PrivacyProtocolServiceProvider.SignParams,
                     callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback?) {
        GlobalScope.launch(Dispatchers.Main) {
            SignAgreementBiz.requestSignAgreement(params.agreementType ?: "", params.agreementId ?: "",
                object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                        // A null response counts as a failure, since null == 0 is false.
                        if (response?.errno == 0) callback?.onSignSucceed() else callback?.onSignFailed()
                    }

                    override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                        callback?.onSignFailed()
                    }
                })
        }
    }

    companion object {
        private val instance = SignAgreementService()

        @JvmStatic
        fun getInstance() = instance
    }
}
