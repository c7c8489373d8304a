/*
 * Payload types inside app-push frames; SimpleStomachListener decodes a PushMsg payload only when
 * its type equals the listener's getValue from here.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Wire 1.x enum: the payload types carried by app-push frames. */
public enum PushMessageType implements ProtoEnum {
    /**
     * Values must stay distinct and match the sender's, or matching listeners drop the push
     * without calling onReceived.
     */
    kPushMessageTypeDriverNewOrderComingReq(0x0200),
    kPushMessageTypeDriverOrderCancelledReq(0x0201),
    kPushMessageTypeOspreyOrderStriveFailReq(0x0202),
    kPushMessageTypeOspreyOrderStriveSuccReq(0x0203),
    kPushMessageTypeOspreyOrderStrivedReq(0x0204);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
