/*
 * Runs a driver state-detection flow and publishes its status, its detection result and related
 * order and map data as LiveData. startDetect arms a timeout and sends the start request, and the
 * result arrives later as a push passed to handlePush. A parsed push cancels the timeout, while a
 * failed start cancels it and posts Failure. requestCyborgOrderAndHotMapRecommend posts Success
 * only once detection data exists, so it is meant to run after a push has been handled. The
 * timeout runnable is the shared state, and onCleared removes it.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectPushBean
import com.didi.sdk.business.core.statedetection.data.StateDetectSelectorOrderListResponse
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.HandlerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel() {
    companion object {
        private const val TAG = "StateDetectViewModel"
        /**
         * Timeout delay in milliseconds: 20000 is 20 seconds from startDetect to TimeOut.
         */
        private const val TIME_OUT = 20000L
    }

    /**
     * Status is written from several places: Failure, TimeOut, Loading and Success. The last
     * writer wins.
     */
    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult>
        get() {
            return _stateDetectStatus
        }


    private val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean>
        get() {
            return _stateDetectData
        }

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean>
        get() {
            return _stateDetectCommonData
        }

    // Reports a timeout when no detection push arrives in time
    private val mTimeoutRunnable = Runnable {
        Logger2.getInstance().d(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.TimeOut
    }

    fun startDetect() {
        Logger2.getInstance().d(TAG, "startDetect")
        // The timeout is armed before the request; a parsed push in handlePush or a failed start
        // cancels it.
        HandlerUtils.postDelayed(mTimeoutRunnable, TIME_OUT)
        StateDetectNet().startDetect(object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(s: String?, t: BaseNetResponse?) {
                // An errno of 0 posts nothing and leaves the timeout running, because the
                // detection result itself comes through handlePush.
                t?.let {
                    if (it.errno != 0) {
                        HandlerUtils.remove(mTimeoutRunnable)
                        _stateDetectStatus.value = StatusResult.Failure
                    }
                } ?: kotlin.run {
                    HandlerUtils.remove(mTimeoutRunnable)
                    _stateDetectStatus.value = StatusResult.Failure
                }
            }

            override fun onReceiveError(s: String?, t: BaseNetResponse?) {
                HandlerUtils.remove(mTimeoutRunnable)
                _stateDetectStatus.value = StatusResult.Failure
            }
        })
    }

    /**
     * LiveData.setValue must run on the main thread, so these two public setters expect
     * main-thread callers.
     */
    fun startLoading(){
        _stateDetectStatus.value = StatusResult.Loading
    }
    fun successStatus(){
        _stateDetectStatus.value = StatusResult.Success
    }

    fun handlePush(msg: String) {
        try {
            Logger2.getInstance().d(TAG, "handlePush msg: $msg")
            // The push is parsed in two passes. The outer bean carries strongInfo and weakInfo,
            // which are read again as JSON lists, so either list can come out null.
            val stateDetectPushBean = Gson().fromJson(msg, StateDetectPushBean::class.java)
            val strongInfoType = object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            val strongInfoList: List<StateDetectBean.StrongInfo>? =
                Gson().fromJson(stateDetectPushBean.strongInfo, strongInfoType)
            val weakInfoType = object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            val weakInfoList: List<StateDetectBean.WeakInfo>? =
                Gson().fromJson(stateDetectPushBean.weakInfo, weakInfoType)
            // The bean is published with all fields copied over, even if its status or lists are
            // null.
            _stateDetectData.value = StateDetectBean(
                stateDetectPushBean.status, stateDetectPushBean.subStatus, stateDetectPushBean.serviceType,
                strongInfoList, stateDetectPushBean.orderId, stateDetectPushBean.driverId, weakInfoList,
                stateDetectPushBean.timestamp
            )
            Logger2.getInstance()
                .d(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")
            // Cancelling happens only after the bean is stored. If parsing throws earlier, nothing
            // is published and the timeout still fires after 20 seconds.
            _stateDetectData.value?.let {
                HandlerUtils.remove(mTimeoutRunnable)
                Logger2.getInstance().d(TAG, "handlePush removeTimeoutRunnable")
            }

        } catch (e: Exception) {
            Logger2.getInstance().d(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        Logger2.getInstance().d(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest) {
            // viewModelScope runs on the main dispatcher, so the LiveData writes below happen on
            // the main thread. The scope is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                // A supervisor scope, so a failed request ends only its own await below.
                supervisorScope {
                    val deferredOrder = async { StateDetectNet().cyBorgOrder() }
                    val deferredMap =  async { StateDetectNet().hotMapRecommend() }
                    var orderResponse : StateDetectSelectorOrderListResponse? = null
                    try{
                        orderResponse = deferredOrder.await()
                    }catch (e:Exception){
                        Logger2.getInstance().e(TAG, "cyBorgOrder:$e")
                    }

                    var mapResponse: StateDetectHotMapRecommendResponse? = null
                    try{
                        mapResponse= deferredMap.await()
                    }catch (e:Exception){
                        Logger2.getInstance().e(TAG, "hotMapRecommend:$e")
                    }
                    // The common data is posted even if one or both calls failed. For example, if
                    // only the map call fails, the order data is set and the map data is null.
                    _stateDetectCommonData.value = CommonDataBean(
                        orderResponse?.data,
                        mapResponse?.data
                    )
                    Logger2.getInstance()
                        .d(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")
                    // Success depends on detection data already being present. Without it, only
                    // the common data changes.
                    _stateDetectData.value?.run {
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        } else {
            // When no request is needed, the same rule applies: Success is posted only if a push
            // has already been parsed.
            _stateDetectData.value?.run {
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    override fun onCleared() {
        // Removes a pending timeout so TimeOut is not posted after the ViewModel is gone.
        HandlerUtils.remove(mTimeoutRunnable)
    }

    /**
     * The caller's callback is passed straight to the network call. Launching in viewModelScope
     * ties the call to this ViewModel's lifetime.
     */
    fun requestUpdateDriverFeature(updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?, callback: NetRequestCallback<BaseNetResponse>) {
        viewModelScope.launch {
            StateDetectNet().updateDriverFeature(updateFeature, callback)
        }
    }

}
