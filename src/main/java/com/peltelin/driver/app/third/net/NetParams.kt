/*
 * Picks the base or picker params, drops null-valued entries and marks the rest non-null, giving a
 * new map on each call.
 */
package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.CommonParams

/** The common params the app's requests carry; with the place (city and location) or without. */
object NetParams {
    @JvmStatic
    fun buildParams(withLocation: Boolean): Map<String, Any> =
        (if (withLocation) CommonParams.getInstance().baseParams
        else CommonParams.getInstance().pickerParams).filterValues { it != null }.mapValues { it.value!! }
}
