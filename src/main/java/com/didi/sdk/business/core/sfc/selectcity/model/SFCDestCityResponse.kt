/*
 * Destination city response laid out as list rows. Each group reports TYPE_GROUP and itself as
 * data, while SFCDestCityItem reports TYPE_CITY. The two distinct constants let one list tell
 * groups apart from city rows.
 */
package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.foundation.net.BaseNetResponse

class SFCDestCityResponse : BaseNetResponse() {
    var data: List<SFCDestCityGroup>? = null

    /** A titled group of cities, shown by AroundCityViewHolder. */
    class SFCDestCityGroup : BaseViewHolder.ItemData {
        var title: String? = null
        var addresses: List<Address>? = null

        override fun getType(): Int = TYPE_GROUP

        override fun getData(): Any = this
    }

    companion object {
        const val TYPE_GROUP = 1
        const val TYPE_CITY = 2
    }
}
