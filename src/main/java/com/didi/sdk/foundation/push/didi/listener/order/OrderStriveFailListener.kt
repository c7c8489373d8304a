/*
 * Fixes which push a SimpleStomachListener subclass handles: the outer message type, the
 * strive-fail payload type and its class, OspreyOrderStriveFailReq.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.SimpleStomachListener

abstract class OrderStriveFailListener: SimpleStomachListener<OspreyOrderStriveFailReq>() {
    /**
     * The outer type is the same app push request that every order listener here returns, so only
     * the payload type tells them apart.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
