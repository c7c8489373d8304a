/*
 * Reports pre-trip user actions as named events through the shared OmegaTracker instance. Each
 * method builds a map of its arguments under fixed keys and sends it in a single trackEvent call.
 * No state is kept between calls, so the methods can be called in any order. The two constants
 * name pages that callers can pass as page.
 */
package com.didi.sdk.business.core.sfc.pre.util

import com.didi.sdk.business.api.OmegaTracker

/**
 * description: 行前行为bi
 */
class SFCTravelBeforeOmegaUtil {

    companion object {
        //行程概要
        const val SFC_TRAVEL_DETAIL = "sfc_travel_detail"
        //订单详情
        const val SFC_ORDER_DETAIL = "sfc_order_detail"

        @JvmStatic
        fun trackTripStep(page:String,orderId:String?,travelId:String?){
            OmegaTracker.getInstance().trackEvent("hh_sfc_trip_step_ck",mapOf("page" to page,"order_id" to orderId,"travel_id" to travelId))
        }

        @JvmStatic
        fun trackOneMoreOrder(page:String,orderId:String?,travelId:String?){
            OmegaTracker.getInstance().trackEvent("hh_sfc_onemore_order_ck",mapOf("page" to page,"order_id" to orderId,"travel_id" to travelId))
        }

        @JvmStatic
        fun trackMorePickupOrder(page:String,travelId:String?){
            // Unlike the trip-step and one-more-order events, this event sends no order id.
            OmegaTracker.getInstance().trackEvent("hh_sfc_more_pickuporder_ck",mapOf("page" to page,"travel_id" to travelId))
        }

        @JvmStatic
        fun trackAdjustOrderPopupShow(travelId:String?){
            OmegaTracker.getInstance().trackEvent("hh_sfc_adjust_order_popup_sw",mapOf("travel_id" to travelId))
        }

        @JvmStatic
        fun trackAdjustOrderPopupClick(travelId:String?,btnTxt:String?){
            // btnTxt is sent under the key bt_txt, not btn_txt.
            OmegaTracker.getInstance().trackEvent("hh_sfc_adjust_order_popup_ck",mapOf("travel_id" to travelId,"bt_txt" to btnTxt))
        }

        /**
         * orderState is sent as an Int under order_status, alongside the string ids.
         */
        fun trackImClick(page:String,orderId:String?,travelId:String?,orderState:Int){
            OmegaTracker.getInstance().trackEvent("hh_im_ck",mapOf("page" to page,"order_id" to orderId,"travel_id" to travelId,"order_status" to orderState))
        }

        fun trackPhoneClick(page:String,orderId:String?,travelId:String?,orderState:Int){
            OmegaTracker.getInstance().trackEvent("hh_phone_ck",mapOf("page" to page,"order_id" to orderId,"travel_id" to travelId,"order_status" to orderState))
        }

        fun trackPickupMoreButtonClick(page:String,orderId:String?,travelId:String?){
            OmegaTracker.getInstance().trackEvent("hh_pickup_more_bt_ck",mapOf("page" to page,"order_id" to orderId,"travel_id" to travelId))
        }

        @JvmStatic
        fun trackBeginTravelResult(travelId:String?,code:Int?){
            // A null code is sent as -1, so the event always carries a number; for example,
            // trackBeginTravelResult(id, null) sends code = -1.
            OmegaTracker.getInstance().trackEvent("hh_tech_sfc_begin_travel_result_ck",mapOf("travel_id" to travelId,"code" to (code?:-1)))
        }
    }

}
