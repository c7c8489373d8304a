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
    private var oid: String? = null
    private var questionId: String? = null
    private var answerState = 0

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        icon.visibility = View.GONE
        addView(icon)
        addView(text)
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    fun setQuestionAnswer(status: Int, state: Int, answerText: String?, questionId: String?) {
        this.questionId = questionId
        answerState = state
        text.text = answerText
        isSelected = status == 1
    }

    fun setContentText(content: String?) {
        text.text = content
    }

    /** Shows the icon of the choice [state] from [url]; no URL, no icon. */
    fun setEvaluateIcon(state: Int, url: String?) {
        answerState = state
        icon.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) icon.loadImage(url)
    }

    fun setContentTextColor(@ColorRes color: Int) {
        text.setTextColor(ContextCompat.getColor(context, color))
    }
}
