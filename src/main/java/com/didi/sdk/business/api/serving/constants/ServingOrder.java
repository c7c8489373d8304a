/*
 * An immutable order snapshot whose fields are fixed at construction. ServingSession holds one,
 * and ServingManager reads its order id.
 */
package com.didi.sdk.business.api.serving.constants;

/**
 * The order a serving session serves: server status (ServingStatus), service mode (ServingMode)
 * and serving state (ServingInfo.STATE_*).
 */
public class ServingOrder {
    private final String orderId;
    private final int status;
    private final int serviceMode;
    private final int state;

    public ServingOrder(String orderId, int status, int serviceMode, int state) {
        this.orderId = orderId;
        this.status = status;
        this.serviceMode = serviceMode;
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    /**
     * The state has no getter of its own; it is exposed only through this comparison with
     * ServingInfo.STATE_SERVING.
     */
    public boolean isServing() {
        return state == ServingInfo.STATE_SERVING;
    }
}
