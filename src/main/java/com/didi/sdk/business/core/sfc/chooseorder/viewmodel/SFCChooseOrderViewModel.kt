/*
 * Holds the choose-order page's observable state for one travel: a loading flag, the page and a
 * pre-cancel flag. It starts each request in viewModelScope, so the request is cancelled when the
 * ViewModel is cleared. Each request object is built with this ViewModel and invoked inside the
 * coroutine.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import kotlinx.coroutines.launch

/**
 * State of the choose-order page of one travel.
 */
class SFCChooseOrderViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val chooseOrderPage = MutableLiveData<SFCChooseOrderResponse.ChooseOrderPage?>()
    val preCancelled = MutableLiveData<Boolean>()

    fun requestChooseOrderPage(travelId: String) {
        // setValue is called on the caller's thread, so requestChooseOrderPage must be called on
        // the main thread, because LiveData.setValue throws on any other thread.
        loading.value = true
        LoadingManager.getInstance().showLoading()
        viewModelScope.launch { ChooseOrderPageRequest(travelId, this@SFCChooseOrderViewModel)() }
    }

    fun preCancelTravel(travelId: String) {
        LoadingManager.getInstance().showLoading()
        viewModelScope.launch { PreCancelTravelRequest(travelId, this@SFCChooseOrderViewModel)() }
    }

    fun showErrorMessage(message: String?) {
        ToastHelper.getInstance().showToast(message)
    }
}
