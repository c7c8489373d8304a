/*
 * A centered LinearLayout with one centered TextView whose text setContent replaces.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * One filter entry of the order list: shows the chosen filter's name; a tap reaches the listener.
 */
class SFCFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val contentView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        gravity = Gravity.CENTER
        addView(contentView)
    }

    fun setContent(content: String) {
        contentView.text = content
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        // The click is taken on the whole layout. A null listener still installs a handler that
        // does nothing, and a second call replaces the earlier handler.
        setOnClickListener { listener?.onReceiveClick() }
    }

    interface OnItemClickListener {
        fun onReceiveClick()
    }
}
