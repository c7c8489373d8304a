/*
 * Opens a page that shows one text. start packs the travel id, detail and order id into an Intent,
 * and onCreate shows the detail extra in a padded TextView.
 */
package com.didi.sdk.business.core.sfc.pre

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants

/**
 * 行前详情: the travel before the trip starts, opened with its travel id, guide content and order id.
 */
class SFCTravelBeforeDetailActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 16dp in pixels, truncated: density 2.75 gives 44, and density 1.33 gives 21.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            text = intent.getStringExtra(SFCTravelPreConstants.PARAMS_TRAVEL_BEFORE_DETAIL)
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, travelId: String, detail: String?, oid: String?) {
            context ?: return
            val intent = Intent(context, SFCTravelBeforeDetailActivity::class.java)
                .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID, travelId)
                .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_BEFORE_DETAIL, detail)
                .putExtra(SFCTravelPreConstants.PARAMS_OID, oid)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws. A null context has already returned above without starting anything.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
