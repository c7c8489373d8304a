/*
 * Contract for an order's status and business id, with chaining setters that return the interface
 * and predicates that test the status for specific values.
 */
package com.didi.sdk.business.core.broadorder.api.data;

public interface FilterOrderBase {
    FilterOrderBase withBusinessId(int serviceMode);

    FilterOrderBase withStatus(int status);

    int getStatus();

    boolean isAwaitingPassengerConfirm();

    boolean isDispatched();

    boolean isStrived();

    int getBusinessId();

    boolean isFullyAccepted();
}
