/*
 * Reuses the notice fragment's view and window setup, then caps the scrolling text's height and
 * moves the window to the bottom at full width.
 */
package com.didi.sdk.business.view.dialog.popup.bottom_style

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.MaxHeightNestedScrollView
import com.didi.sdk.business.view.dialog.hh.bottom_style.HalfHeightRounding
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment

/** Bottom popup: the notice layout across the screen's width, its text at most half the screen high. */
class HHDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo?) : HHNoticeDialogFragment(dialogInfo) {
    /**
     * Android's re-creation path uses this constructor. With null info, the parent dismisses the
     * dialog in onCreate.
     */
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        root.findViewById<MaxHeightNestedScrollView>(R.id.hh_dialog_scroll).setMaxHeight(HalfHeightRounding())
        return root
    }

    override fun setupWindow(window: Window) {
        // Calling super first keeps its transparent background. The layout and gravity set
        // afterwards replace the parent's 80 percent width and centered position.
        super.setupWindow(window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }
}
