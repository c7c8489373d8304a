package com.didi.sdk.protobuf;

import com.squareup.wire.ProtoEnum;

/** Wire 1.x enum: the push frame type of app pushes (same value as foundation.protobuf.MsgType's). */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(0x0100);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
