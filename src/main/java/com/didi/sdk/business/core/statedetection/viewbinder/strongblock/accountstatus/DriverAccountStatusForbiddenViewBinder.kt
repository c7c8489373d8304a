/*
 * Binds a StrongInfo item from a multitype RecyclerView list into the strong-block layout for a
 * forbidden account. onCreateViewHolder inflates the generated binding and wraps it in ViewHolder.
 * onBindViewHolder then fills the title and subtitle, tracks an event on each bind, and shows a
 * stroke-style button only when the item has button text. A click on that button opens its url
 * through WebService when the url is not empty, then tracks the click with the button text.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.accountstatus

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.tracker.ClickTracker
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 强阻断（账号被封禁）
 **/
class DriverAccountStatusForbiddenViewBinder(private val mContext: Context) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusForbiddenViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding) // view holder 持有布局对象
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // This runs on every bind, including rebinds when the row scrolls back into view, so the
        // event can fire several times for one item.
        ClickTracker.track(1, item.code)
        val binding = holder.binding
        binding.title.text = item.title
        // The subtitle is not set as is: it goes through StringUtils.format together with the
        // country from ApiConfig.
        binding.subtitle.text = StringUtils.format(item.subtitle, ApiConfig.getInstance().country)
        // A null button and a null or empty text both count as empty, so either one hides the
        // button.
        if (!TextUtils.isEmpty(item.button?.text)) {
            binding.button.apply {
                visibility = View.VISIBLE
                setTextColor(this.resources.getColor(R.color.color_333333))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)
                setOnClickListener{
                    if (!TextUtils.isEmpty(item.button?.url)) {
                        item.button?.url?.let { it1 -> WebService.getInstance().openUrl(mContext, it1) }
                    }
                    // The click is tracked even when no url was opened, and a missing text is sent
                    // as an empty string.
                    ClickTracker.track(1, item.code, item.button?.text ?: "")
                }
            }
        }else{
            // Holders are reused, so without this a holder last bound to an item with a button
            // would keep it visible along with its old listener.
            binding.button.visibility = View.GONE
        }
    }
}
