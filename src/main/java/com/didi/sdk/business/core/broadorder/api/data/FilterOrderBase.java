package com.didi.sdk.business.core.broadorder.api.data;

public interface FilterOrderBase {
    /**
     * In FilterOrder, these with-methods change and return the same instance.
     */
    FilterOrderBase withBusinessId(int serviceMode);

    FilterOrderBase withStatus(int status);

    int getStatus();

    boolean isStatus2011();

    boolean isDispatched();

    boolean isStatus1();

    int getBusinessId();

    boolean isStatus4();
}
