/*
 * Declares only the driver's order states, from no order through striving to serving.
 */
package com.didi.sdk.business.api;

/**
 * 订单状态
 */
public interface OrderStateProvider {

    enum OrderState {
        /** no order */
        IDLE,
        /** a broad order is being strived */
        STRIVING,
        /** an order is served */
        SERVING
    }
}
