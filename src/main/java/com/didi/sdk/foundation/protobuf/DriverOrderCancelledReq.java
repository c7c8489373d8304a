/*
 * New instances come from Builder.build alone, as the constructor is private; it hands the builder
 * to Wire's setBuilder. With no fields declared, an empty builder is already complete.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Wire 1.x message; the project's code reads none of its fields, so it declares none. */
public final class DriverOrderCancelledReq extends Message {

    private DriverOrderCancelledReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
