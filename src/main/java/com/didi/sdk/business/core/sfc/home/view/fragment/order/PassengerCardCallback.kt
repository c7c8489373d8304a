/*
 * Callback run with a success flag for a passenger card: success opens the detail activity for
 * that card, failure refreshes the fragment's presenter.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

/**
 * 前置卡片回调
 */
class PassengerCardCallback(private val fragment: MatchOrderListFragment
, private val passengerCard: SFCOrderResponse.PassengerCard?) : (Boolean) -> (Unit) {

    override fun invoke(isSuccess: Boolean) {
        handleSuccess(isSuccess)
    }

    /**
     * 成功时打开前置订单详情页，否则刷新列表
     */
    fun handleSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // A null card or guide yields null content and a null order id here.
            SFCTravelBeforeDetailActivity.start(fragment.activity, "", passengerCard?.guide?.content,
                    passengerCard?.orderId)
        } else {
            fragment.presenter.refresh()
        }
    }
}
