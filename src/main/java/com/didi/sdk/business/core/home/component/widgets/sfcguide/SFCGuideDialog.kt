/*
 * Shows a full-screen guide dialog that closes when its confirm button is tapped, after telling an
 * optional listener. The companion show builds an instance with a listener and passes it to
 * DialogManager with the current activity's fragment manager. The binding is inflated when the
 * object is constructed. onCreateView then sets up the window and dialog, pushes the content below
 * the status bar once it is laid out, and wires the button.
 */
package com.didi.sdk.business.core.home.component.widgets.sfcguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.WindowUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.didi.sdk.tools.utils.ktx.statusBarHeight
import com.didi.sdk.tools.widgets.ninetyonecekxa.SimpleBaseDialogFragment

class SFCGuideDialog(private val listener: OnOperateListener?) : SimpleBaseDialogFragment() {
    /** Used when Android re-creates the dialog (e.g. on rotation); without its listener it closes itself. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    /**
     * Inflated once per instance from the application context, without a parent, rather than from
     * the inflater given to onCreateView, so every onCreateView call returns this same root.
     */
    private val binding: HhHomeSfcLayoutGuideDialogBinding =
        HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initView()
        initListener()

        return binding.root
    }

    private fun initView() {
        WindowUtils.setTransparent(dialog?.window, R.color.transparent, true) //状态栏透明
        setConfig(DialogConfig.build {
            isCancelable = false
            isCanceledOnTouchOutside = false
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            dialogDirection = DialogConfig.DialogDirection.CENTER
        })

        adaptTopOffset()
    }

    /**
     * 适配顶部,避免内容被状态栏遮挡
     */
    private fun adaptTopOffset() {
        // Posted so the measurement runs after layout, when the on-screen position is known.
        // Example: with a status bar of 72 px and the frame top at 0, topMargin becomes 72. A top
        // of 80 leaves the margin alone.
        binding.frame.post {
            val location = intArrayOf(0, 0)
            binding.frame.getLocationOnScreen(location)
            val top = location.getOrNull(1)
            if (top != null) {
                if (top < statusBarHeight) {
                    binding.frame.layoutParams =
                        (binding.frame.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            // This replaces any top margin set in the layout rather than adding to
                            // it.
                            topMargin = statusBarHeight - top
                        }
                }
            }
        }
    }

    private fun initListener() {
        binding.confirmButton.setOnClickListener {
            // The listener is called before dismiss, while the dialog is still attached.
            listener?.onClickIKnown()
            dismiss()
        }
    }

    interface OnOperateListener {
        /**
         * 点击了 我知道了
         */
        fun onClickIKnown()
    }

    companion object {
        fun show(listener: OnOperateListener) {
            DialogManager.getInstance().show(
                ActivityService.getInstance().currentActivity?.supportFragmentManager,
                SFCGuideDialog(listener), 0
            )
        }
    }

}
