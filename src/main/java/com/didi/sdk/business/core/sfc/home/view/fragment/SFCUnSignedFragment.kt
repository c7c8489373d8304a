/*
 * Shows an agreement sign-up page and hands the user's choice to SignAgreementService. The image,
 * policy text and submit label come from HomeContainerManager's homeInfo, and each emission also
 * caches the SFCInfo.SignAgreementInfo that the submit tap reads. The check icon flips
 * isAgreePolicy, and the submit tap copies that flag and the cached info into SignParams. The
 * fragment registers with HomeContainerManager while its view exists and uses the reported title
 * bar height as the scroll content's top margin.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.SignAgreementService
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.getColorCompat
import com.didi.sdk.tools.utils.ktx.screenWidth

//SFC未签署Fragment
class SFCUnSignedFragment : Fragment(), IHomeContainerListener {
    /**
     * Inflated on first access with no parent and kept for the fragment's lifetime, so
     * onCreateView returns the same root each time it runs.
     */
    private val binding by lazy { HhSfcFragmentUnsignedBinding.inflate(layoutInflater) }

    //签署隐私协议信息
    private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null

    //用于记录是否勾选SFC协议
    private var isAgreePolicy: Boolean = false

    companion object {
        fun newInstance(): Fragment {
            return SFCUnSignedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * initView sizes the image area before data arrives, and initListener registers for title bar
     * heights before initData starts observing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        OmegaTracker.getInstance().trackEvent("hh_sfc_recuit_pg_sw")
    }

    override fun onDestroyView() {
        // This undoes registerListener in initListener, so the manager stops sending title bar heights
        // to this view once it is destroyed.
        HomeContainerManager.getInstance().unregisterListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance().registerListener(this)
        binding.ivAgreeCheck.setOnClickListener {
            // Flips the flag, then redraws the icon from it, so the icon always follows the field.
            isAgreePolicy = !isAgreePolicy
            updateCheckAgreeBtn()
        }
        binding.btnSubmit.setOnClickListener {
            // Tracked before the null check, so taps that end in the toast are counted too.
            OmegaTracker.getInstance().trackEvent("hh_sfc_recuit_submit_ck")
            val info = signAgreementInfo ?: run {
                ToastHelper.getInstance()
                    .showToast(R.string.hh_sfc_get_agreement_fail_tip)
                return@setOnClickListener
            }
            // Inside apply, the unqualified policyInfo is the cached info's. isAgree carries the
            // checkbox state whether or not it is ticked.
            info.apply {
                val signParams = PrivacyProtocolServiceProvider.SignParams().apply {
                    this.isAgree = isAgreePolicy
                    this.title = policyInfo?.title
                    this.url = policyInfo?.url
                    this.version = policyInfo?.version
                    this.type = policyInfo?.type
                    this.content = policyInfo?.content
                    this.policyUrl = info.policyUrl
                    this.agreementId = info.agreementId
                    this.agreementType = info.agreementType
                }
                val callback: PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback =
                    object : PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
                        override fun onDialogShown() {
                            // Of the four callbacks, only this one reacts; it tells the home
                            // container that a dialog is showing.
                            HomeContainerManager.getInstance().notifyDialogShown()
                        }

                        override fun onRefused() {
                        }

                        override fun onSignFailed() {
                        }

                        override fun onSignSucceed() {
                        }
                    }
                SignAgreementService.getInstance().signAgreement(
                    signParams,
                    callback
                )
            }

        }
    }

    private fun initView() {
        //根据比例计算签署协议图片预留区域高度
        val imageHeight = (screenWidth() * 1f * 958 / 650 * 444 / 1104).toInt()
        // A new LayoutParams object replaces the view's current one: its width matches the parent
        // and its height is the computed value.
        binding.viewImageArea.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.height = imageHeight
        }
    }

    private fun initData() {
        //监听SFC数据变化
        HomeContainerManager.getInstance().homeInfo.observe(viewLifecycleOwner) { info ->
            signAgreementInfo = info?.signAgreementInfo
            binding.nivImg.setImageUrl(info?.signAgreementInfo?.imageUrl)
            //更新政策模块
            binding.tvPolicy.text = StringUtils.highlight(
                info?.signAgreementInfo?.policyText,
                getColorCompat(R.color.color_1586F0)
            )
            //更新签署按钮
            binding.btnSubmit.text = info?.signAgreementInfo?.submitText
            //添加政策跳转交互
            binding.tvPolicy.setOnClickListener {
                info?.signAgreementInfo?.policyUrl.let { url ->
                    if (!StringUtils.isEmpty(url)) {
                        WebService.getInstance().openUrl(appContext, url ?: "")
                    }
                }
            }
            //刷新勾选按钮UI
            updateCheckAgreeBtn()
        }
    }

    private fun updateCheckAgreeBtn() {
        binding.ivAgreeCheck.setImageResource(
            if (isAgreePolicy) {
                R.drawable.hh_sfc_icon_check_selected
            } else {
                R.drawable.hh_sfc_icon_check_unselected
            }
        )
    }

    override fun onTitleBarHeightChanged(topMargin: Int) {
        // Runs only while registered. For example, a height of 120 sets topMargin to 120, and
        // reassigning layoutParams makes the view lay out again.
        binding.svContent.run {
            val lp = this.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.topMargin = topMargin
            layoutParams = lp
        }
    }

}
