/*
 * Frame types of the push link; each constant's integer is the key AbsNormalDiPushListener
 * registers under and checks against every incoming frame's msgType.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Wire 1.x enum: the push frame types. */
public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(0x0100),
    kMsgTypeCdntSvrDownReq(0x0101);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
