/*
 * Fetches a privilege list for a given date and range and publishes its data through LiveData for
 * observers. Empty inputs, an error, or a response without data all publish null, so observers see
 * one empty state for every failure.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()

    private val mutablePrivilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()
    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = mutablePrivilegeData

    fun requestPrivilegeList(boomDate : String, boomRange : String) {

        // If either argument is empty, no request is made and null is published right away, which
        // replaces any earlier result.
        if (StringUtils.isEmpty(boomDate) || StringUtils.isEmpty(boomRange)) {
            mutablePrivilegeData.value = null
            return
        }

        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(boomDate, boomRange,object :
                NetRequestCallback<PrivilegeListResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                    // A null response, or a response without data, also publishes null.
                    mutablePrivilegeData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // Error responses clear the data instead of keeping the last successful
                    // result.
                    mutablePrivilegeData.value = null
                }
            })
        }
    }
}
