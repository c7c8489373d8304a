/*
 * Renders one Address as a tappable name cell in a multitype list. onCreateViewHolder inflates the
 * row binding, and onBindViewHolder passes each Address to ViewHolder.bind. bind sets the name and
 * installs a click handler that returns that Address under the extra key result_city_data.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityItemViewBinding
import com.didi.sdk.business.core.sfc.home.model.Address
import me.drakeet.multitype.ItemViewBinder

class AroundCityItemViewHolder : ItemViewBinder<Address, AroundCityItemViewHolder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Address) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val binding = HhSfcLayoutAroundCityItemViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: HhSfcLayoutAroundCityItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Address) {
            binding.tvName.text = data.name
            // Hands the chosen city back to the calling activity and closes it
            binding.root.setOnClickListener {
                val context = binding.root.context
                // The safe cast gives null when the view's context is not an Activity, and then a
                // tap does nothing.
                val activity = context as? Activity
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra("result_city_data", data)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

}
