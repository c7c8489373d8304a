/*
 * Builds the centered notice from a DialogInfo. onCreateView fills the title, content, custom view
 * and a row of buttons, and onStart sizes the window through setupWindow. Subclasses such as the
 * bottom popup change the look by overriding those two methods. Button taps go to
 * DialogServiceManager with this fragment and the info, while the custom view's own button just
 * dismisses.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.customview.view.showText
import com.didi.sdk.business.view.dialog.hh.ext.highlightButton
import com.didi.sdk.business.view.dialog.hh.ext.normalButton

/**
 * Centered notice: title, scrolling text, the info's custom view and its buttons (the last one
 * highlighted).
 */
open class HHNoticeDialogFragment(private val info: DialogServiceProvider.DialogInfo?) : DialogFragment() {
    /** Used when Android re-creates the dialog (e.g. on rotation); without its info it closes itself. */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no info, the dialog dismisses itself and returns before isCancelable is touched.
        // Otherwise, cancelling follows the info.
        isCancelable = info?.isCancelable ?: return dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hh_notice_dialog, container, false)
        // Without info the bare layout is returned, since the dialog is already being dismissed.
        val dialogInfo = info ?: return root
        root.findViewById<TextView>(R.id.hh_dialog_title).showText(dialogInfo.title)
        root.findViewById<TextView>(R.id.hh_dialog_content).showText(dialogInfo.content)
        val custom = root.findViewById<InterceptCustomView>(R.id.hh_dialog_custom)
        custom.visibility = if (dialogInfo.customView == null) View.GONE else View.VISIBLE
        custom.setData(dialogInfo.customView)
        custom.setOnInterceptCustomActionListener(object : InterceptCustomView.OnInterceptCustomActionListener {
            override fun onButtonClick() = dismissAllowingStateLoss()
        })
        val buttons = root.findViewById<LinearLayout>(R.id.hh_dialog_buttons)
        val gap = resources.getDimensionPixelSize(R.dimen.hh_dialog_button_gap)
        // Buttons share the row equally through width 0 and weight 1, with the gap spacing them.
        // With three buttons, the second and third get a start margin and only the third is
        // highlighted. A single button is highlighted too.
        dialogInfo.buttons.forEachIndexed { index, button ->
            val view = TextView(inflater.context)
            view.text = button.text
            view.gravity = Gravity.CENTER
            view.setPadding(gap, gap, gap, gap)
            if (index == dialogInfo.buttons.lastIndex) view.highlightButton() else view.normalButton()
            view.setOnClickListener { DialogServiceManager.getInstance().onButtonClick(activity, this, dialogInfo, button) }
            buttons.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                if (index > 0) marginStart = gap
            })
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // Sizing waits for onStart, when the dialog's window exists. A missing dialog or window is
        // skipped.
        dialog?.window?.let { setupWindow(it) }
    }

    protected open fun setupWindow(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width is 80 percent of the screen, so a 1080-pixel-wide display gives 864 pixels.
        // The transparent background lets the layout draw its own.
        window.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }
}
