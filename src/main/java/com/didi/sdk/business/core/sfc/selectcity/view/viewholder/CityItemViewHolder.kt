/*
 * Binds one SFCDestCityItem row by showing its address name. A tap returns that address to the
 * calling Activity under result_city_data with RESULT_OK.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.city.SFCDestCityItem

class CityItemViewHolder(private val binding: HhSfcLayoutCityItemViewBinding) : BaseViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        // If the data is missing or of another type, the name is cleared and a tap still finishes
        // with a null address extra.
        val data = itemData?.getData() as? SFCDestCityItem
        binding.tvName.text = data?.address?.name
        // Hands the chosen city back to the calling activity and closes it
        binding.root.setOnClickListener {
            val context = binding.root.context
            val activity = context as? Activity
            if (activity != null) {
                val intent = Intent()
                intent.putExtra("result_city_data", data?.address)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
