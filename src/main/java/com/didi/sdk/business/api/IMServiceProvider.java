/*
 * Lets the IM service read an order's status and service type.
 */
package com.didi.sdk.business.api;

/** What the IM service needs to know of an order. */
public interface IMServiceProvider {
    interface OrderInfo {
        int getStatus();

        int getServiceType();
    }
}
