/*
 * Integer action codes grouped in Action; ACTION_24 and ACTION_28 are named only by their values.
 */
package com.didi.payment.sign.sdk.open.status;

public class SignActions {
    public static class Action {
        public static final int ACTION_BIND = 1;
        public static final int ACTION_QUERY = 13;
        public static final int ACTION_24 = 24;
        public static final int ACTION_28 = 28;
        public static final int ACTION_POLL = 36;
    }
}
