/*
 * Four integer state codes, numbered 0 to 3; no code here checks or orders transitions between
 * them.
 */
package com.didi.nav.sdk.common.constants;

/**
 * Description:状态常量
 */
public class StateConstants {

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
}
