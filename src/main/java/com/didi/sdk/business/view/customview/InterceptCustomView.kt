/*
 * Fills a frame with a custom view built from dialog custom-view data and passes that view's
 * button clicks to one listener. The constructor inflates a layout holding a linear container.
 * setData then turns the view type and data into a model through the factory. Only an intercept
 * model produces a child view, and that view's clicks are forwarded to this frame's listener.
 */
package com.didi.sdk.business.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.CustomModelFactory
import com.didi.sdk.business.view.customview.model.InterceptCustomModel
import com.didi.sdk.business.view.customview.view.InterceptEndOffCustomView

class InterceptCustomView : FrameLayout {

    /**
     * Set once in the constructor after inflation. Each setData call with an intercept model
     * appends another child and does not replace earlier ones.
     */
    private var customContainer: LinearLayout
    private var actionListener:OnInterceptCustomActionListener? = null // 操作监听器

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // Inflating with attachToRoot true makes the layout's views children of this frame, so the
        // findViewById below can find the container; it must run first.
        LayoutInflater.from(getContext()).inflate(R.layout.hh_intercept_custom_view, this, true)
        customContainer = findViewById(R.id.mLl_custom)
    }

    fun setData(view: DialogServiceProvider.DialogInfo.CustomView?) {
        if (view == null) {
            return
        }

        // A null input or a null model leaves the container unchanged.
        val model = CustomModelFactory.createModel(view.viewType, view.customViewData)

        if (model == null) {
            return
        }

        // Any other model type from the factory is ignored and adds no view.
        if (model is InterceptCustomModel) {
            val v = InterceptEndOffCustomView(this.context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            v.setModel(model)
            // The listener field is read at click time, not when this is attached, so a listener
            // set after setData still gets clicks.
            v.setOnInterceptCustomActionListener(object :
                InterceptEndOffCustomView.OnActionListener {
                override fun onButtonClick() {
                    // With no listener set, the click is dropped.
                    actionListener?.onButtonClick()
                }
            })
            customContainer.addView(v, layoutParams)
        }
    }

    public interface OnInterceptCustomActionListener {
        fun onButtonClick()
    }

    /**
     * Replaces any earlier listener, so only the last one receives clicks.
     */
    public fun setOnInterceptCustomActionListener(actionListener: OnInterceptCustomActionListener) {
        this.actionListener = actionListener
    }

}
