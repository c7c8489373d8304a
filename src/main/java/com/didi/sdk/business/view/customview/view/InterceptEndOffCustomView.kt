/*
 * Inflates its layout into itself, keeps the three text views and routes button taps to whatever
 * OnActionListener is set. setModel fills each view through showText.
 */
package com.didi.sdk.business.view.customview.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.InterceptCustomModel

/** Title, text and one button, from an [InterceptCustomModel]; empty parts are hidden. */
class InterceptEndOffCustomView(context: Context) : LinearLayout(context) {

    private val title: TextView
    private val content: TextView
    private val button: TextView
    private var listener: OnActionListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hh_intercept_end_off_custom_view, this, true)
        title = findViewById(R.id.hh_intercept_title)
        content = findViewById(R.id.hh_intercept_content)
        button = findViewById(R.id.hh_intercept_button)
        // The listener field is read on each tap, so it can be set or replaced after construction.
        // A tap with no listener does nothing.
        button.setOnClickListener { listener?.onButtonClick() }
    }

    fun setModel(model: InterceptCustomModel) {
        title.showText(model.title)
        content.showText(model.content)
        button.showText(model.buttonText)
    }

    fun setOnInterceptCustomActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    interface OnActionListener {
        fun onButtonClick()
    }
}

/** Shows [text], or hides the view when there is none (also used by the HH notice dialog). */
internal fun TextView.showText(text: String?) {
    this.text = text
    // Both null and empty text hide the view with GONE, so it takes no room in the layout.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
