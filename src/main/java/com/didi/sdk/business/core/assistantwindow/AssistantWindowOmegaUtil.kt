/*
 * Reports dock show and click tracking events to OmegaTracker. Each method sends the page, dock
 * status and sub-status as a string map under its own fixed event name.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

class AssistantWindowOmegaUtil{
    companion object{
        /**
         * 上报 hh_dri_dock_sw 事件
         */
        @JvmStatic
        fun hh_dri_dock_sw(page: String, dock_status: String, dock_status_sub: String){
            // The map keys are the same as the parameter names and match those used by
            // hh_dri_dock_ck.
            OmegaTracker.getInstance().trackEvent("hh_dri_dock_sw", mapOf("page" to page, "dock_status" to dock_status ,"dock_status_sub" to dock_status_sub))

        }

        /**
         * 上报 hh_dri_dock_ck 事件
         */
        @JvmStatic
        fun hh_dri_dock_ck(page: String, dock_status: String, dock_status_sub: String){
            OmegaTracker.getInstance().trackEvent("hh_dri_dock_ck", mapOf("page" to page, "dock_status" to dock_status ,"dock_status_sub" to dock_status_sub))
        }
    }
}
