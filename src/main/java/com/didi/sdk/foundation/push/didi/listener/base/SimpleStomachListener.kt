/*
 * Unwraps a PushMsg before decoding: a null type, or one unequal to getPayloadTypeEnum's value
 * (always so when that enum is null), yields null, so onReceived is skipped.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.protobuf.PushMsg
import com.squareup.wire.Message

/**
 * A typed listener for app pushes: the frame is a PushMsg whose payload, when its type is this
 * listener's payload type, is decoded as the payload class.
 */
abstract class SimpleStomachListener<T : Message> : AbsNormalDiPushListener<T>() {

    override fun decode(data: ByteArray): T? {
        val push = wire.parseFrom(data, PushMsg::class.java)
        if (push.type == null || push.type != getPayloadTypeEnum()?.value) return null
        // A missing payload is parsed as empty bytes, giving a payload message with every field
        // unset.
        return wire.parseFrom(push.payload?.toByteArray() ?: ByteArray(0), getPayloadMsgTypeClazz())
    }
}
