/*
 * Lays a window's content out beneath the status bar and paints the bar with a colour resource; a
 * null window is ignored.
 */
package com.didi.sdk.tools.utils

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object WindowUtils {

    /**
     * Lets the window draw under the status bar, which takes the given colour; with lightStatusBar
     * its icons turn dark.
     */
    @JvmStatic
    fun setTransparent(window: Window?, @ColorRes colorRes: Int, lightStatusBar: Boolean) {
        window ?: return
        // statusBarColor only takes effect with the translucent flag cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both come before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Assigning replaces all earlier visibility flags instead of adding to them.
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = ContextCompat.getColor(window.context, colorRes)
    }
}
