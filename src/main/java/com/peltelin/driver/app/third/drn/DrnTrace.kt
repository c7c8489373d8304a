/*
 * Adapts DRN's hook to the app's event tracker and toggle service. Experiment reads go through one
 * helper that gives the experiment only while the toggle allows it. An off toggle, a missing
 * experiment or a missing param therefore all fall back to the caller's default.
 */
package com.peltelin.driver.app.third.drn

import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.facebook.drn.api.ITrace

/** DRN's trace hook in the app: events go to Omega, toggles and experiments come from Apollo. */
class DrnTrace : ITrace {
    override fun trace(eventId: String, attrs: Map<String, Any>) {
        OmegaTracker.getInstance().trackEvent(eventId, attrs)
    }

    /** The toggle's experiment while the toggle is on, else null. */
    private fun experiment(toggleKey: String) =
        ToggleService.getInstance().getToggle(toggleKey).takeIf { it.allow() }?.experiment

    /**
     * Example: with the toggle off the call returns defaultValue; with it on but the param absent,
     * getInt gets defaultValue as its fallback and returns it.
     */
    override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int): Int =
        experiment(toggleKey)?.getInt(paramKey, defaultValue) ?: defaultValue

    override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String =
        experiment(toggleKey)?.getString(paramKey, defaultExperimentValue) ?: defaultExperimentValue

    /** The experiment group the toggle puts this user in ("" when it is off or has none). */
    override fun hitGroup(toggleKey: String): String = experiment(toggleKey)?.getString("group", "") ?: ""

    /**
     * Unlike the experiment reads, the default goes to the toggle service itself, and the result
     * is the toggle's allow flag.
     */
    override fun getApolloStatus(key: String, defaultValue: Boolean): Boolean =
        ToggleService.getInstance().getToggle(key, defaultValue).allow()
}
