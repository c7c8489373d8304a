/*
 * Fixes which push a SimpleStomachListener subclass handles: the outer message type, the
 * new-order-coming payload type and its class, DriverNewOrderComingReq.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.SimpleStomachListener

abstract class NewOrderComingListener
    : SimpleStomachListener<DriverNewOrderComingReq>() {
    // All three overrides are final, so a subclass cannot rebind this listener to another message
    // or payload kind.
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
