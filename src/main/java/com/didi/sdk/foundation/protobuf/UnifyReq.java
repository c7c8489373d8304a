/*
 * Wire 1.x envelope of a unified push with eight optional fields under fixed tags, filled through
 * Builder and frozen into final fields by the private constructor. Fields missing from a frame
 * decode as null, and the DEFAULT_ constants give the fallbacks for the INT32 ones. msg_body is
 * carried as a plain string, so whoever reads it parses the JSON; nothing here inspects it.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/** Wire 1.x message: the envelope of a unified (DMC) push; msg_body is the JSON payload. */
public final class UnifyReq extends Message {
    /**
     * Fallbacks for id, business_id and expire_time when those are null; e.g. a frame without tag
     * 1 leaves id null, and a reader substitutes DEFAULT_ID, 0.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_BUSINESS_ID = 0;
    public static final Integer DEFAULT_EXPIRE_TIME = 0;

    /**
     * The tag numbers are the wire contract: changing one makes sender and receiver disagree on
     * which value belongs to which field.
     */
    @ProtoField(tag = 1, type = INT32)
    public final Integer id;
    @ProtoField(tag = 2, type = STRING)
    public final String msg_id;
    @ProtoField(tag = 3, type = STRING)
    public final String msg_type;
    @ProtoField(tag = 4, type = INT32)
    public final Integer business_id;
    @ProtoField(tag = 5, type = INT32)
    public final Integer expire_time;
    @ProtoField(tag = 6, type = STRING)
    public final String level;
    @ProtoField(tag = 7, type = STRING)
    public final String media;
    @ProtoField(tag = 8, type = STRING)
    public final String msg_body;

    private UnifyReq(Builder b) {
        id = b.id;
        msg_id = b.msg_id;
        msg_type = b.msg_type;
        business_id = b.business_id;
        expire_time = b.expire_time;
        level = b.level;
        media = b.media;
        msg_body = b.msg_body;
        // Runs after the field copies so the message also keeps whatever unknown fields the
        // builder collected.
        setBuilder(b);
    }

    public static final class Builder extends Message.Builder<UnifyReq> {
        public Integer id;
        public String msg_id;
        public String msg_type;
        public Integer business_id;
        public Integer expire_time;
        public String level;
        public String media;
        public String msg_body;

        /**
         * Each setter returns the builder for chaining; build() takes the fields as they stand,
         * with no required-field check.
         */
        public Builder id(Integer v) { id = v; return this; }
        public Builder msg_id(String v) { msg_id = v; return this; }
        public Builder msg_type(String v) { msg_type = v; return this; }
        public Builder business_id(Integer v) { business_id = v; return this; }
        public Builder expire_time(Integer v) { expire_time = v; return this; }
        public Builder level(String v) { level = v; return this; }
        public Builder media(String v) { media = v; return this; }
        public Builder msg_body(String v) { msg_body = v; return this; }

        @Override
        public UnifyReq build() {
            return new UnifyReq(this);
        }
    }
}
