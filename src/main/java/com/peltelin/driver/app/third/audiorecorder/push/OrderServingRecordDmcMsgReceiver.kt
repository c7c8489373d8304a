/*
 * Listens for pushed messages of a single type, logs each one, and copies the order id and record
 * status from its body into the shared OrderCache singleton.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ninetyonecekxa.DmcPushListener as DmcDiPushListener
import com.didi.sdk.business.api.ninetyonecekxa.message.UnifiedMessage as DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {
    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        Logger2.getInstance().info(
            "OrderServingRecordDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.body}"
        )
        // The log above runs first, so a message with a null body is still logged, then dropped
        // without touching the cache.
        val msgBody = dmcMsg.body ?: return
        OrderCache.getInstance().updateRecordStatus(
            msgBody.getOrderId(),
            msgBody.getRecordStatus()
        )
    }

    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991004)
    }
}
