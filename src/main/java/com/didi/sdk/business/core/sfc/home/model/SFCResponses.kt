/*
 * Response types for the SFC requests. Only SFCIndexResponse adds a payload, a HomeInfoModel in
 * data. The others hold only what BaseNetResponse holds, such as errno, and no body of their own.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.home.api.model.HomeInfoModel
import com.didi.sdk.foundation.net.BaseNetResponse

/** dSfcIndex: the SFC home state (see HomeContainerManager). */
class SFCIndexResponse : BaseNetResponse() {
    var data: HomeInfoModel? = null
}

class SFCActResponse : BaseNetResponse()

class SFCDestCountyResponse : BaseNetResponse()

class SFCBusinessAreaResponse : BaseNetResponse()

class SFCPublishTravelResponse : BaseNetResponse()

class SFCTravelResponse : BaseNetResponse()

class CheckTravelStatusResponse : BaseNetResponse()

class SFCTimePickerResponse : BaseNetResponse()
