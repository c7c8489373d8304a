/*
 * Responses for the two detection cards. One holds selector orders with a head icon and a title.
 * The other holds hot map recommendations with an image, a title and navigation info for each
 * item.
 */
package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse

/** Orders the driver may pick from (the order selector) while detection runs. */
class StateDetectSelectorOrderListResponse(val data: Data?) : BaseNetResponse() {
    data class Data(val selectorOrders: List<SelectorOrder>?, val headIcon: String?, val title: String?)

    data class SelectorOrder(val title: String?, val subtitle: String?) {
        /** Set by the card: true only for the last row, which draws no divider. */
        var isLast = false
    }
}

/** Hot places recommended to the driver, each with where to navigate. */
class StateDetectHotMapRecommendResponse(val data: RecommendData?) : BaseNetResponse() {
    data class RecommendData(val recommendItems: List<RecommendItem>?, val imageUrl: String?, val title: String?) {
        data class RecommendItem(val title: String?, val subtitle: String?, val type: Int, val navInfo: com.didi.sdk.business.api.MapServiceProvider.NavInfo?) {
            /**
             * Declared in the class body, so like isLast it is left out of the data class's
             * equals, hashCode, toString and copy.
             */
            var isLastItem = false
        }
    }
}
