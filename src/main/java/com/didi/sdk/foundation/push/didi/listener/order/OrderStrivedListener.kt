/*
 * Fixes which push a SimpleStomachListener subclass handles: the outer message type, the strived
 * payload type and its class, OspreyOrderStrivedReq.
 */
package com.didi.sdk.foundation.push.didi.listener.order

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.SimpleStomachListener

/**
 * Abstract, so a subclass still supplies whatever SimpleStomachListener leaves open, while the
 * three binding hooks below stay fixed.
 */
abstract class OrderStrivedListener: SimpleStomachListener<OspreyOrderStrivedReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
