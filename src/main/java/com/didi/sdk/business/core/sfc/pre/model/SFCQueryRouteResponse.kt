/*
 * Route query response; data holds the dialog's title and stops.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

class SFCQueryRouteResponse : BaseNetResponse() {
    var data: SFCRouteDialogModel? = null
}
