/*
 * Pairs each result with its number and looks a number up.
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * 抢单结果, 服务端 strive_status 的取值; 其余取值为 FAIL
 */
public enum StriveOrderResultCode {
    FAIL(0), SUCCESS(1), STRIVED_ORDER(2), ORDER_CANCEL(3), WAIT(4);

    public final int code;

    StriveOrderResultCode(int code) {
        this.code = code;
    }

    /**
     * Example: 4 gives WAIT and 7 gives FAIL.
     */
    public static StriveOrderResultCode of(int code) {
        for (StriveOrderResultCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return FAIL;
    }
}
