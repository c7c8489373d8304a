package com.didi.sdk.push;

/** Stands in for the DiDi push SDK's raw frame: the frame's message type and its body bytes. */
public final class ByteArrayPushResponse {
    private final int msgType;
    private final byte[] originData;

    public ByteArrayPushResponse(int msgType, byte[] originData) {
        this.msgType = msgType;
        this.originData = originData;
    }

    public int getMsgType() {
        return msgType;
    }

    public byte[] getOriginData() {
        return originData;
    }
}
