/*
 * A city row wrapping a nullable Address. It returns itself as data and TYPE_CITY from
 * SFCDestCityResponse, which keeps the constants for both row types together.
 */
package com.didi.sdk.business.core.sfc.selectcity.model.city

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.model.SFCDestCityResponse
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder

/** One city row, shown by CityItemViewHolder. */
class SFCDestCityItem(val address: Address?) : BaseViewHolder.ItemData {
    override fun getType(): Int = SFCDestCityResponse.TYPE_CITY

    override fun getData(): Any = this
}
