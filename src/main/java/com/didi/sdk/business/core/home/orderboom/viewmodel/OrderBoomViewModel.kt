/*
 * Loads privilege chart data for observers. requestPrivilegeChart shows the shared loading
 * indicator, launches in viewModelScope and hands a callback to OrderBoomBiz. Either callback
 * hides the indicator and stores its outcome in the LiveData. Observers read privilegeChartData, a
 * read-only view of the mutable holder, so only this class writes it. Each call starts a new
 * request, and the reply that arrives last overwrites what earlier replies stored.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse.PrivilegeChartData
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {

    /**
     * A single OrderBoomBiz instance serves every request for the life of this view model.
     */
    private val orderBoomBiz = OrderBoomBiz()

    private val mutablePrivilegeChartData = MutableLiveData<PrivilegeChartData?>()

    val privilegeChartData: LiveData<PrivilegeChartData?>
        get() = mutablePrivilegeChartData

    fun requestPrivilegeChart() {
        // Shown before the request and hidden in both callbacks, so each request pairs one show
        // with one hide when exactly one callback fires.
        LoadingManager.getInstance().showLoading()
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeChart(object : NetRequestCallback<PrivilegeChartResponse> {
                override fun onReceiveResponse(
                    id: String?,
                    result: PrivilegeChartResponse?
                ) {
                    LoadingManager.getInstance().hideLoading()
                    // A missing result or data posts null, the same value the error path posts, so
                    // observers cannot tell failure from empty.
                    // setValue, not postValue, so both callbacks must arrive on the main thread.
                    mutablePrivilegeChartData.value = result?.data
                }

                override fun onReceiveError(
                    id: String?,
                    response: BaseNetResponse?
                ) {
                    LoadingManager.getInstance().hideLoading()
                    // A failure also clears a chart stored by an earlier successful request.
                    mutablePrivilegeChartData.value = null
                }
            })
        }
    }
}
