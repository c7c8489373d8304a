/*
 * Owns one ServingSession and one ServingRecorder and compares them: serving is in progress only
 * when the session's order id equals the id the recorder last marked.
 */
package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.constants.ServingOrder;

/**
 * 服务管理: the serving session and the recorder of orders whose serving has been started.
 */
public final class ServingManager {
    private static final ServingManager INSTANCE = new ServingManager();
    private final ServingSession servingSession = new ServingSession();
    private final ServingRecorder servingRecorder = new ServingRecorder();

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public ServingSession getServingSession() {
        return servingSession;
    }

    public ServingRecorder getServingRecorder() {
        return servingRecorder;
    }

    /** serving of the session's order has already been started (marked by the recorder) */
    public boolean isServingInProgress() {
        ServingOrder order = servingSession.getServingInfo();
        // A session order "A" with recorder "A" gives true. A recorder still at null or at "B", or
        // an order without an id, gives false.
        return order != null && order.getOrderId() != null
                && order.getOrderId().equals(servingRecorder.getServingOrderId());
    }
}
