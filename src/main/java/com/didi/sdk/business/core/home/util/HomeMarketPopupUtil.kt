/*
 * Picks the popup source text from a remote toggle. It returns the server text when the experiment
 * enables it, and otherwise a configured template with {AppName} replaced by the app name.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.BusinessInfo
import com.didi.sdk.business.api.ToggleService

object HomeMarketPopupUtil {

    private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

    fun getSourceTxt(serverSource: String?) : String {
        val toggle = ToggleService.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
        if (toggle.isAllow) {
            val exp = toggle.experiment
            // Only a use_service value of exactly 1 prefers the server text. If that text is
            // empty, the template is used instead.
            val useServer = exp.getInt("use_service", 0) == 1
            if (useServer && !serverSource.isNullOrEmpty()) {
                return serverSource
            } else {
                val text = toggle.experiment.getString("zx_act_main_part", "")
                if (!text.isNullOrEmpty()) {
                    val appName = BusinessInfo.getInstance().appName
                    return text.replace("{AppName}", appName)
                }
            }
        }
        // A disallowed toggle or an empty template both yield an empty string.
        return ""
    }
}
