package com.didi.sdk.business.api;

/** Order-state types shared by the order services. */
public interface OrderStateProvider {
    /** The state of the order a service works on. */
    interface OrderState {
    }
}
