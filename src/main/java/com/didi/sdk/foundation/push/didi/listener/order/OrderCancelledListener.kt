/*
 * Fixes which push a SimpleStomachListener subclass handles: the outer message type, the
 * order-cancelled payload type and its class, DriverOrderCancelledReq.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.SimpleStomachListener

abstract class OrderCancelledListener
    : SimpleStomachListener<DriverOrderCancelledReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    // The returned class matches the generic argument DriverOrderCancelledReq, and the payload
    // enum above names the same order-cancelled kind.
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
