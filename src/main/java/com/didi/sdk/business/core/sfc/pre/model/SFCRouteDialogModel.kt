/*
 * Serializable so it can travel in a fragment's arguments Bundle.
 */
package com.didi.sdk.business.core.sfc.pre.model

import java.io.Serializable

/** What RouteScheduleDialogFragment shows: a title and the route's stops in order. */
class SFCRouteDialogModel : Serializable {
    var title: String? = null
    var stops: List<String>? = null
}
