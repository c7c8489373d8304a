/*
 * Binds a StrongInfo item for a driver who is not yet registered into the same strong-block
 * layout, with a solid button and white text. onCreateViewHolder inflates the binding into a
 * ViewHolder. onBindViewHolder sets the title and subtitle, tracks each bind, and shows the button
 * only when its text is not empty. Clicking the button opens its url through WebService whenever
 * the url is non-null, then tracks the click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.accountstatus

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.tracker.ClickTracker
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import me.drakeet.multitype.ItemViewBinder

/**
 * 未入驻去入队
 **/
class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) : ItemViewBinder<StateDetectBean.StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {
    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        ClickTracker.track(1, item.code)
        val binding = holder.binding
        binding.title.text = item.title
        /**
         * Unlike the forbidden variant, the subtitle is set as is, with no country formatted into
         * it.
         */
        binding.subtitle.text = item.subtitle
        if (!TextUtils.isEmpty(item.button?.text)) {
            binding.button.apply {
                visibility = View.VISIBLE
                setTextColor(this.resources.getColor(R.color.white))
                text = item.button?.text
                setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
                setOnClickListener{
                    // Only a null button or a null url skips this call, so an empty url string is
                    // still passed to openUrl.
                    item.button?.url?.let { it1 -> WebService.getInstance().openUrl(mContext, it1) }
                    // A null button text is tracked as an empty string.
                    ClickTracker.track(1, item.code, item.button?.text ?: "")
                }
            }
        }else{
            // Hiding the button here resets reused holders, so a button from an earlier item does
            // not stay shown.
            binding.button.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding) // view holder 持有布局对象
    }
}
