/*
 * Payload message with no declared fields, so any well-formed body decodes into it; the private
 * constructor means instances come only through Builder.build().
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Wire 1.x message; the project's code reads none of its fields, so it declares none. */
public final class OspreyOrderStriveFailReq extends Message {

    private OspreyOrderStriveFailReq(Builder builder) {
        // setBuilder keeps the builder's unknown fields on the message, so tags this class doesn't
        // declare are not dropped.
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
