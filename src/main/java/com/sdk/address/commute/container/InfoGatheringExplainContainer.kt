/*
 * Supplies a commute container whose only view is a static layout, passing the address parameters
 * solely to the base class.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) : BaseCommuteContainer(hostActivity) {

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // The two-argument inflate attaches the inflated view directly to parent, and its return
        // value is not kept.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }

}
