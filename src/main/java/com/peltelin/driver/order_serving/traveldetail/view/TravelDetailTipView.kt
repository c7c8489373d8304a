/*
 * Shows a colored tip banner on the trip detail screen. Construction inflates the layout and
 * caches the banner, icon and text views. initData then fills them from a Tips model or hides the
 * whole view, passing fallback color resources alongside the model's color strings.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.foundation.tools.ColorUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

class TravelDetailTipView : FrameLayout {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both shorter constructors delegate here, so initView runs once however the view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private var mTipLayout: LinearLayout? = null
    private var mTipIcon: NetImageView? = null
    private var mTipContent: TextView? = null

    /**
     * The cached fields stay null until this inflation runs; initData's safe calls would otherwise
     * do nothing.
     */
    private fun initView(context: Context) {
        inflate(context, R.layout.hh_travel_detail_tips, this)
        mTipLayout = findViewById(R.id.trip_detail_tips_layout)
        mTipIcon = findViewById(R.id.trip_detail_tips_icon)
        mTipContent = findViewById(R.id.trip_detail_tips)
    }

    fun initData(tips: NTripInfoResponse.Tips?) {
        // Only the text decides visibility: a tip with an icon but no text is hidden.
        if (tips?.tipsText != null) {
            mTipLayout?.setBackgroundColor(
                ColorUtils.parseColor(
                    tips.backgroundColor,
                    R.color.color_FFEFEF
                )
            )
            mTipContent?.text = tips.tipsText
            mTipContent?.setTextColor(
                ColorUtils.parseColor(
                    tips.fontColor,
                    R.color.color_FE2D21
                )
            )

            // Show the icon only when the tip carries an icon URL
            tips.tipsIcon?.let {
                mTipIcon?.loadImage(it)
                mTipIcon?.visibility = View.VISIBLE
            } ?: run {
                // GONE rather than INVISIBLE, so a missing icon takes no space.
                mTipIcon?.visibility = View.GONE
            }

            // Needed because an earlier call with no text may have hidden the view.
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
