/*
 * Int result code and server order-state codes, one of them negative.
 */
package com.didi.sdk.business.api.serving.constants;

public interface ServingResultCode {

    int CODE_1025 = 1025;

    /** 服务端订单状态 */
    /** 待支付 */
    int CODE_MINUS_2 = -2;
}
