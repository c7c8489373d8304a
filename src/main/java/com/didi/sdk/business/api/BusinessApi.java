/*
 * Holds the current order id and hides the loading dialog, as one shared instance.
 */
package com.didi.sdk.business.api;

/** Business-wide state and actions: the order being worked on and the loading dialog. */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();
    /**
     * Volatile so that an id set on one thread is seen on others. It is null until setOrderId.
     */
    private volatile String orderId;

    public static BusinessApi getInstance() {
        return INSTANCE;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void dismissLoading() {
        // Hides the dialog through LoadingManager.
        LoadingManager.getInstance().hideLoading();
    }
}
