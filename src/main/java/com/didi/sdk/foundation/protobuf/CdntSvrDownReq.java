/*
 * The constructor is private, so instances come only from Builder.build; it hands the builder to
 * Wire's Message.setBuilder. With no fields declared, build needs nothing set before it is called.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/** Wire 1.x message; the project's code reads none of its fields, so it declares none. */
public final class CdntSvrDownReq extends Message {

    private CdntSvrDownReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CdntSvrDownReq> {
        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(this);
        }
    }
}
