package com.didi.sdk.business.api.serving.constants;

/**
 * Server order status codes, matched by equality.
 */
public interface ServingStatus {

    /** 服务端订单状态 */
    /** 待乘客确认，已下单 */
    int CODE_2011 = 2011;

    /** 服务端订单状态 */
    /** 待抢单 */
    int CODE_2 = 2;

    /** 服务端订单状态 */
    /** 待服务，被司机抢单 */
    int CODE_1 = 1;

    /** 服务端订单状态 */
    /** 乘客到达终点 */
    int CODE_5 = 5;

    /** 服务端订单状态 */
    /** 待评价 */
    int CODE_8 = 8;

    /** 服务端订单状态 */
    /** 待服务，取消完成 */
    int CODE_12 = 12;

    /** 服务端订单状态 */
    /** 待服务，被司机完全接单 */
    int CODE_4 = 4;

    /** 服务端订单状态 */
    /** 待服务，开始行程 */
    int CODE_7 = 7;

    /** 服务端订单状态 */
    /** 待服务，司机到达 */
    int CODE_11 = 11;

}
