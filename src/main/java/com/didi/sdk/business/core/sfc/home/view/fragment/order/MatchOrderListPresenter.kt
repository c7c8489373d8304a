/*
 * Holds the chosen business area and county. On refresh it requests the order list filtered by
 * their ids and publishes the result in orderList. The setters take only a non-null Address, so
 * through them a choice can be replaced but not cleared.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.core.sfc.home.api.SfcOrderListRequest
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope

/**
 * Loads the match-order list with the chosen business area and county as filters.
 */
class MatchOrderListPresenter {
    private val scope = MainScope()
    var area: Address? = null
        private set
    var county: Address? = null
        private set
    val orderList = MutableLiveData<SFCOrderResponse?>()

    fun setArea(address: Address) {
        area = address
    }

    fun setCounty(address: Address) {
        county = address
    }

    fun refresh() {
        val params = LinkedHashMap<String, Any>()
        // Only ids that exist become params. For example, area id "a1" with no county gives
        // {business_area_id=a1}.
        area?.id?.let { params["business_area_id"] = it }
        county?.id?.let { params["county_id"] = it }
        SfcOrderListRequest(params, object : NetRequestCallback<SFCOrderResponse> {
            override fun onReceiveResponse(tag: String?, response: SFCOrderResponse?) {
                // A null response or a non-zero errno publishes null, the same as an error does.
                orderList.value = if (response?.errno == 0) response else null
            }

            override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                orderList.value = null
            }
        }).invokeInScope(scope)
    }
}
