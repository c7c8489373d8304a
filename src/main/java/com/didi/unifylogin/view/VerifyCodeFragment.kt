/*
 * Verify-code screen backed by a MultiFactorPresenter. onCreateView wires up the views, copies the
 * token, phone and country code from the arguments into the presenter's messenger, and asks for an
 * SMS. The presenter then drives the screen through IVerifyCodeView until setResult closes the
 * host activity.
 */
package com.didi.unifylogin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.ninetyonelknobin.MultiFactorPresenter
import com.didi.unifylogin.view.ability.IVerifyCodeView

/**
 * The multi-factor verify-code screen: sends the SMS when it opens, verifies the code on "next", and
 * ends its activity with the result.
 */
class VerifyCodeFragment : Fragment(), IVerifyCodeView {
    private lateinit var presenter: MultiFactorPresenter
    private lateinit var codeInput: EditText
    private lateinit var message: TextView
    private lateinit var next: Button

    /**
     * Read fresh from the input on every access.
     */
    override val code: String
        get() = codeInput.text.toString()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.login_fragment_verify_code, container, false)
        codeInput = root.findViewById(R.id.login_code)
        message = root.findViewById(R.id.login_message)
        next = root.findViewById(R.id.login_next)
        // The listener reads presenter only when clicked, so assigning it a few lines later is
        // early enough.
        next.setOnClickListener { presenter.nextOperate() }
        presenter = MultiFactorPresenter(this, requireContext())
        // requireArguments throws if the fragment was made without arguments, so create it through
        // newInstance.
        presenter.messenger.token = requireArguments().getString(KEY_TOKEN)
        presenter.messenger.phoneNumber = requireArguments().getString(KEY_PHONE)
        presenter.messenger.countryCode = requireArguments().getString(KEY_COUNTRY_CODE)
        // Runs every time the view is created, so a recreated view asks for another SMS.
        presenter.requestSms(presenter.codeType)
        return root
    }

    override fun showLoading(text: String) {
        message.text = text
        // Next stays disabled until hideLoading, which re-enables it but leaves the loading text
        // in place.
        next.isEnabled = false
    }

    override fun hideLoading() {
        next.isEnabled = true
    }

    override fun showToast(textRes: Int) = Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show()

    override fun showErrorMessage(message: String?) {
        this.message.text = message
    }

    override fun clearInput() = codeInput.setText("")

    override fun onSmsSent() {
        message.text = presenter.messenger.getPrompt()
    }

    override fun setResult(resultCode: Int) {
        // Finishes the hosting activity, not only this fragment.
        requireActivity().setResult(resultCode)
        requireActivity().finish()
    }

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_PHONE = "phone"
        private const val KEY_COUNTRY_CODE = "country_code"

        /**
         * Null values are stored as given and read back as null by onCreateView.
         */
        @JvmStatic
        fun newInstance(token: String?, phone: String?, countryCode: String?) = VerifyCodeFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_TOKEN, token)
                putString(KEY_PHONE, phone)
                putString(KEY_COUNTRY_CODE, countryCode)
            }
        }
    }
}
