/*
 * Carpool wait-for-passenger state built on the shared base state, logging each entry and exit
 * after the base logic runs.
 */
package com.peltelin.driver.order_serving.carpool.statecontroller

import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.BaseWaitPassengerState

/**
 * 等待乘客状态
 */
class SeatWaitPassengerState : BaseWaitPassengerState() {
    override fun enter(data: Bundle?) {
        super.enter(data)
        Logger2.getInstance().info("SeatWaitPassengerState enter")
    }

    override fun exit() {
        super.exit()
        Logger2.getInstance().info("SeatWaitPassengerState exit")
    }

    override fun handleChargeResponse(chargeResponse: NOrderBeginChargeResponse?, requestOid: String?) {
        super.handleChargeResponse(chargeResponse, requestOid)

        // Sent after the base handling on every call, whatever the response or oid, so route-plan
        // receivers can re-query.
        BroadcastUtils.sendBroadcast(Intent("action_route_plan_query"))
    }
}
