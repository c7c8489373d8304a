/*
 * Sends three requests to the server, each to its own path, with the current city id from
 * CityLocation and the shared base parameters from CommonParams. Each suspend method moves to
 * Dispatchers.IO, builds a NetRequest and passes it to NetManager together with the caller's
 * callback. Results come back only through that callback, never as a return value.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.OutPushHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {

    /**
     * 请求峰值时段
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        // The function resumes once send returns, and any response reaches the caller only through
        // callback.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .setPath("dOrderBoom")
                .addParam("city_id", CityLocation.getInstance().cityId)
                .addParams(CommonParams.getInstance().getBaseParams())
                .build()
            NetManager.getInstance().send(request, callback)
        }
    }

    /**
     * 奖励活动列表
     */
    suspend fun requestPrivilegeList(
        boomDate: String, boomRange: String,
        callback: NetRequestCallback<PrivilegeListResponse>
    ) {
        withContext(Dispatchers.IO) {
            // boomDate and boomRange are sent as given, with no checks, so empty strings are
            // passed on unchanged.
            val request = NetRequest.Builder()
                .setPath("dOrderBoomPrivilege")
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", CityLocation.getInstance().cityId)
                .addParams(CommonParams.getInstance().getBaseParams())
                .build()
            NetManager.getInstance().send(request, callback)
        }
    }

    /**
     * 设置场景预告通知
     */
    suspend fun requestAddNotice(
        boomDate: String, boomRange: String,
        callback: NetRequestCallback<BaseNetResponse?>
    ) {
        withContext(Dispatchers.IO) {
            // The boolean from OutPushHelper becomes a number: allowed gives is_allow_out_push=1,
            // otherwise 0. It is read on each call, so it follows the current setting.
            val isAllowOutPush =
                if (OutPushHelper.isAllowed()) 1 else 0
            // city_id is read fresh for each request, so a city change between calls changes the
            // value that is sent.
            val request = NetRequest.Builder()
                .setPath("dOrderBoomNotice")
                .addParam("is_allow_out_push", isAllowOutPush)
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", CityLocation.getInstance().cityId)
                .addParams(CommonParams.getInstance().getBaseParams())
                .build()
            NetManager.getInstance().send(request, callback)
        }
    }
}
