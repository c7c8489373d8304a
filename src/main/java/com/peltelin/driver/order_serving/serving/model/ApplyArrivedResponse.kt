package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 司机到点申请响应
 */
class ApplyArrivedResponse(
    @SerializedName("data") val data: InterceptModel?
) : BaseNetResponse()
