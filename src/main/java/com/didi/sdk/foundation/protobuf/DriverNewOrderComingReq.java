/*
 * Builder.build is the only way to get an instance, since the constructor is private and just
 * passes the builder on to Wire's setBuilder. No field needs setting before build, as the message
 * declares none.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Wire 1.x message; the project's code reads none of its fields, so it declares none. */
public final class DriverNewOrderComingReq extends Message {

    private DriverNewOrderComingReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
