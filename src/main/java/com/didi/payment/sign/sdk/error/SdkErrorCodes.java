/*
 * Integer result codes, where SUCCESS is 0 and the others are named by their numbers.
 */
package com.didi.payment.sign.sdk.error;

public class SdkErrorCodes {

    public static class Code {
        public static final int SUCCESS = 0;
        public static final int CODE_101 = 101;
        public static final int CODE_10006 = 10006;
        public static final int CODE_10608 = 10608;
    }
}
