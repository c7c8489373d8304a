/*
 * Holds an order's status code and business id for filtering; fromServingOrder builds it and
 * chained setters change it. Each status predicate compares mStatus with a single ServingStatus
 * code, so its result changes whenever setStatus or withStatus is called.
 */
package com.didi.sdk.business.core.broadorder.api.data;

import com.didi.sdk.business.api.serving.constants.ServingOrder;
import com.didi.sdk.business.api.serving.constants.ServingStatus;

public class FilterOrder implements FilterOrderBase {

    public int mStatus;
    public int mBusinessId = 0;

    /**
     * Forwards to setBusinessId. The value named serviceMode is stored as the business id, just as
     * fromServingOrder stores getServiceMode().
     */
    @Override
    public FilterOrderBase withBusinessId(int serviceMode) {
        return setBusinessId(serviceMode);
    }

    @Override
    public FilterOrderBase withStatus(int status) {
        return setStatus(status);
    }

    private FilterOrder() {
    }

    private FilterOrder(int status, int businessId) {
        mStatus = status;
        mBusinessId = businessId;
    }

    /**
     * A null servingOrder throws NullPointerException; the status is copied as is and the service
     * mode becomes mBusinessId.
     */
    public static FilterOrderBase fromServingOrder(ServingOrder servingOrder) {
        return new FilterOrder(servingOrder.getStatus(), servingOrder.getServiceMode());
    }

    @Override
    public int getStatus() {
        return mStatus;
    }

    /**
     * Returns the concrete FilterOrder rather than FilterOrderBase, so chained calls keep access
     * to both setters.
     */
    public FilterOrder setStatus(int status) {
        this.mStatus = status;
        return this;
    }

    @Override
    public int getBusinessId() {
        return mBusinessId;
    }

    public FilterOrder setBusinessId(int businessId) {
        this.mBusinessId = businessId;
        return this;
    }

    @Override
    public boolean isAwaitingPassengerConfirm() {
        return mStatus == ServingStatus.CODE_2011;
    }

    @Override
    public boolean isStrived() {
        return mStatus == ServingStatus.CODE_1;
    }

    @Override
    public boolean isDispatched() {
        return mStatus == ServingStatus.CODE_2;
    }

    @Override
    public boolean isFullyAccepted() {
        return mStatus == ServingStatus.CODE_4;
    }

    @Override
    public String toString() {
        return "FilterOrder{" +
                "mStatus=" + mStatus +
                ", mBusinessId=" + mBusinessId +
                '}';
    }
}
