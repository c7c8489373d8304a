/*
 * Remembers only the last marked order id, in a volatile field; marking again replaces it.
 */
package com.didi.sdk.business.api.serving;

/**
 * 记录已进入服务(服务页已拉起)的订单
 */
public class ServingRecorder {
    private volatile String servingOrderId;

    public void markServing(String orderId) {
        servingOrderId = orderId;
    }

    public String getServingOrderId() {
        return servingOrderId;
    }
}
