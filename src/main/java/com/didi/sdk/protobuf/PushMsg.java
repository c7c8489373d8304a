/*
 * Wire 1.x app-push envelope with a type number, raw payload bytes and p_id, built through
 * Builder. SimpleStomachListener compares type with a PushMessageType value and then decodes
 * payload as the listener's class. Fields missing from a frame decode as null.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

/** Wire 1.x message: an app push; type names the payload (a PushMessageType or a business type). */
public final class PushMsg extends Message {
    @ProtoField(tag = 1, type = INT32)
    public final Integer type;
    /**
     * Kept as undecoded bytes so each listener chooses the class to parse them with.
     */
    @ProtoField(tag = 2, type = BYTES)
    public final ByteString payload;
    @ProtoField(tag = 3, type = INT64)
    public final Long p_id;

    private PushMsg(Builder b) {
        type = b.type;
        payload = b.payload;
        p_id = b.p_id;
        // Runs after the copies so unknown fields from the builder stay on the message.
        setBuilder(b);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Integer type;
        public ByteString payload;
        public Long p_id;

        public Builder type(Integer v) { type = v; return this; }
        public Builder payload(ByteString v) { payload = v; return this; }
        public Builder p_id(Long v) { p_id = v; return this; }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
