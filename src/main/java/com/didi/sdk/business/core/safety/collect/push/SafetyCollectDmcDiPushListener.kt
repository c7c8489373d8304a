/*
 * Handles push messages of type 991006. For each one it logs the body's back params and starts a
 * safety collection with them. When the back params are null it passes an empty string instead.
 */
package com.didi.sdk.business.core.safety.collect.push

import android.util.Log
import com.didi.sdk.business.api.ninetyonecekxa.DmcPushListener
import com.didi.sdk.business.api.ninetyonecekxa.message.UnifiedMessage
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.didi.sdk.business.core.safety.collect.model.CollectCmdMsg

internal class SafetyCollectDmcDiPushListener : DmcPushListener<CollectCmdMsg> {
    override fun onReceived(dmcMsg: UnifiedMessage<CollectCmdMsg>) {
        Log.d("SafetyCollect", "收到安全采集指令: backParams=${dmcMsg.body.getBackParams()}")
        SafetyCollectManager.startCollect( dmcMsg.body.getBackParams() ?: "")
    }
    /**
     * Only this one message type is routed to onReceived.
     */
    override fun getTargetMsgTypes() = intArrayOf(
        991006
    )
}
