package com.didi.sdk.business.api.serving.constants;

/**
 * Plain int codes matched by equality.
 */
public interface ServingResultCode {

    /**
     * CODE_2011, CODE_1 and CODE_2 have the same values as the constants of the same name in
     * ServingStatus.
     */
    int CODE_2011 = 2011;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_1025 = 1025;

    /** 服务端订单状态 */
    /** 待服务，被司机完全接单 */
    int CODE_4 = 4;

    /** 服务端订单状态 */
    /** 待支付 */
    int CODE_MINUS_2 = -2;
}
