package com.peltelin.driver.app.third.drn

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.facebook.drn.api.ITrace

/** DRN's trace hook in the app: events go to Omega, toggles and experiments come from Apollo. */
class DrnTrace : ITrace {
    override fun trace(eventId: String, attrs: Map<String, Any>) {
        OmegaTracker.getInstance().trackEvent(eventId, attrs)
    }

    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int {
        val toggle = ToggleService.getInstance().getToggle(toggleKey)
        return if (toggle.allow()) toggle.experiment?.getInt(paramKey, defaultValue) ?: defaultValue else defaultValue
    }

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String {
        val toggle = ToggleService.getInstance().getToggle(toggleKey)
        return if (toggle.allow()) toggle.experiment?.getString(paramKey, defaultExperimentValue)
            ?: defaultExperimentValue else defaultExperimentValue
    }

    /** The experiment group the toggle puts this user in ("" when it is off or has none). */
    override fun hitGroup(toggleKey: String): String {
        val toggle = ToggleService.getInstance().getToggle(toggleKey)
        return if (toggle.allow()) toggle.experiment?.getString("group", "") ?: "" else ""
    }

    override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean =
        ToggleService.getInstance().getToggle(key, defaultValue).allow()
}
