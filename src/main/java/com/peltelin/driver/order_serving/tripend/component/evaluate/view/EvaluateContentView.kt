/*
 * Lays out in code a vertical, horizontally centered column, a NetImageView above a TextView,
 * which callers fill piecewise: the label through setContentText, the picture through
 * setEvaluateIcon and the selected look through setQuestionAnswer.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.widgets.NetImageView

/** One choice of the evaluation block: an optional icon over its text; selected once answered (1). */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    private val icon = NetImageView(context)
    private val text = TextView(context)

    /**
     * The icon starts hidden so a choice with no URL takes no room, and it is added first so it
     * sits above the text.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        icon.visibility = View.GONE
        addView(icon)
        addView(text)
    }

    /** The view shows nothing of the order; its clicks are handled by the block that holds it. */
    fun setOid(oid: String?) {}

    /** An answered question (status 1) shows its answer selected; the text comes through setContentText. */
    fun setQuestionAnswer(status: Int, state: Int, answerText: String?, questionId: String?) {
        isSelected = status == 1
    }

    fun setContentText(content: String?) {
        text.text = content
    }

    /** Shows the icon of the choice [state] from [url]; no URL, no icon. */
    fun setEvaluateIcon(state: Int, url: String?) {
        // Null and empty both mean no URL; each call sets visibility anew, so a later call can
        // hide the icon again.
        icon.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) icon.loadImage(url)
    }

    /**
     * Expects a color resource id, resolved against the view's context, not an ARGB value.
     */
    fun setContentTextColor(@ColorRes color: Int) {
        text.setTextColor(ContextCompat.getColor(context, color))
    }
}
