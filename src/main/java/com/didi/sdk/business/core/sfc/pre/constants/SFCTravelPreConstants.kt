/*
 * Holds the string keys under which travel id, order id, pre-trip detail bundle data and token are
 * passed between pages.
 */
package com.didi.sdk.business.core.sfc.pre.constants

/**
 * description: 行前行中一次传参页面bi
 */
class SFCTravelPreConstants {

    companion object{
        const val PARAMS_TRAVEL_ID = "params_travel_id"
        const val PARAMS_OID = "params_oid"

        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"

        const val PARAMS_TOKEN = "params_token"
    }

}
