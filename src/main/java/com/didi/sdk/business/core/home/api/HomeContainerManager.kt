/*
 * A lazily created singleton that registers with TravelPushManager when it is first built.
 * requestHomeInfo runs SfcIndexRequest inside a MainScope coroutine and publishes either the data
 * or null to the observers of homeInfo. The last title-bar height is stored and replayed to each
 * new listener. isDialogShown is set by notifyDialogShown and cleared on every reload.
 */
package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeInfoModel
import com.didi.sdk.business.core.sfc.home.api.SfcIndexRequest
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.util.push.TravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home container's state for the pages it hosts: the home info (dSfcIndex), the title-bar
 * height (handed to every listener, also to one that registers later) and whether a dialog of a
 * page is on screen, so the container shows none of its own over it.
 */
class HomeContainerManager private constructor() {
    /**
     * Uses the main dispatcher, and the scope is never cancelled in this class.
     */
    private val scope = MainScope()
    private val listeners = CopyOnWriteArrayList<IHomeContainerListener>()
    private val homeInfoData = MutableLiveData<HomeInfoModel?>()
    /**
     * -1 means no height has been reported yet; registerListener replays only values of 0 or more.
     */
    private var titleBarHeight = -1

    val homeInfo: LiveData<HomeInfoModel?> get() = homeInfoData

    /**
     * Cleared by every requestHomeInfo, including the reload after a travel push.
     */
    var isDialogShown = false
        private set

    /** A cancelled or paid order, or a cancelled travel, changes the SFC home: tell the driver and reload it. */
    private val travelPushListener = object : TravelPushManager.OnTravelPushListener {
        override fun onReceiveOrderCancel(model: OrderCancelModel) = onTravelChanged(model.text)
        override fun onReceiveOrderPaid(model: OrderPaidModel) = onTravelChanged(null)
        override fun onReceiveTravelCancel(model: TravelCancelModel) = onTravelChanged(model.text)
    }

    init {
        // Runs once, when getInstance first builds the instance.
        TravelPushManager.registerListener(travelPushListener)
    }

    private fun onTravelChanged(text: String?) {
        // A paid order passes null text.
        ToastHelper.getInstance().showToast(text)
        requestHomeInfo()
    }

    fun registerListener(listener: IHomeContainerListener) {
        // Example: if the height was set to 120 earlier, a new listener hears 120 at once.
        // addIfAbsent returns false for a listener already held, so registering it again gives no
        // second replay.
        if (listeners.addIfAbsent(listener) && titleBarHeight >= 0) {
            listener.onTitleBarHeightChanged(titleBarHeight)
        }
    }

    fun unregisterListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    fun notifyTitleBarHeightChanged(height: Int) {
        // Stored before the loop, so a listener that registers during it, and so misses the loop's
        // snapshot, still gets the height replayed.
        titleBarHeight = height
        listeners.forEach { it.onTitleBarHeightChanged(height) }
    }

    fun notifyDialogShown() {
        isDialogShown = true
    }

    /** Loads the home info (a new home session: no dialog shown yet); a failed request or errno != 0 leaves it null. */
    fun requestHomeInfo() {
        // Cleared before the request starts, so the flag from the previous home info never carries
        // over to the new one.
        isDialogShown = false
        scope.launch {
            SfcIndexRequest(object : NetRequestCallback<SFCIndexResponse> {
                override fun onReceiveResponse(tag: String?, response: SFCIndexResponse?) {
                    // A null response also publishes null, since null?.errno is not 0.
                    homeInfoData.value = if (response?.errno == 0) response.data else null
                }

                override fun onReceiveError(tag: String?, error: BaseNetResponse?) {
                    homeInfoData.value = null
                }
            }).invokeInScope(this)
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still build one instance.
         */
        private val sInstance by lazy { HomeContainerManager() }

        @JvmStatic
        fun getInstance() = sInstance
    }
}
