/*
 * Turns a raw mode code, such as the one set through setOrderMode, into a constant.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.didi.sdk.business.core.broadorder.BroadOrderConstants;

/**
 * 抢单方式, 值为 BroadOrderConstants.ModeCodes, 随抢单请求发给服务端
 */
public enum StriveMode {
    MODE_NONE(BroadOrderConstants.ModeCodes.modeNone),
    MODE_ONE(BroadOrderConstants.ModeCodes.modeOne),
    MODE_THREE(BroadOrderConstants.ModeCodes.modeThree);

    public final int code;

    StriveMode(int code) {
        this.code = code;
    }

    /**
     * A code that matches no constant falls back to MODE_NONE; if two constants share a code, the
     * earlier one wins.
     */
    public static StriveMode of(int code) {
        for (StriveMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return MODE_NONE;
    }
}
