/*
 * Accepts either a ServingOrder, which it converts with FilterOrder.fromServingOrder, or a
 * FilterOrderBase; anything else, null included, never matches. One criteria object per instance
 * decides both matches and getFilterType.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.api.serving.constants.ServingOrder;
import com.didi.sdk.business.core.broadorder.api.DriverOrderFilter;
import com.didi.sdk.business.core.broadorder.api.data.FilterCriteriaBuilder;
import com.didi.sdk.business.core.broadorder.api.data.FilterOptions;
import com.didi.sdk.business.core.broadorder.api.data.FilterOrder;
import com.didi.sdk.business.core.broadorder.api.data.FilterOrderBase;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * 司机订单过滤 (SPI provider of DriverOrderFilter): an order matches when its status is one of
 * 2011 / 1 / 2 / 4 and, with a category set in the criteria, its business id is that category.
 */
@ServiceProvider(value = DriverOrderFilter.class)
public class DriverOrderFilterImpl implements DriverOrderFilter {
    /**
     * getFilterCriteria returns this same object, so matches and getFilterType read whatever
     * category it holds at the moment of the call.
     */
    private final FilterOptions criteria = FilterCriteriaBuilder.create();

    @Override
    public boolean matches(Object obj) {
        FilterOrderBase order = obj instanceof ServingOrder
                ? FilterOrder.fromServingOrder((ServingOrder) obj)
                : obj instanceof FilterOrderBase ? (FilterOrderBase) obj : null;
        if (order == null
                || !(order.isAwaitingPassengerConfirm() || order.isStrived() || order.isDispatched() || order.isFullyAccepted())) {
            return false;
        }
        // Example: with no category set, every order in one of the accepted states matches; with
        // category 5, only orders whose business id is 5 match.
        Integer category = criteria.getCategoryId();
        return category == null || category == order.getBusinessId();
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        // No category gives type All and any category gives Business, the same rule matches uses.
        return criteria.getCategoryId() == null
                ? DriverOrderFilterType.DriverOrderFilterTypeAll
                : DriverOrderFilterType.DriverOrderFilterTypeBusiness;
    }

    @Override
    public FilterOptions getFilterCriteria() {
        return criteria;
    }
}
