/*
 * Declares a pluggable order filter, annotated for SPI lookup, that tests an arbitrary object and
 * reports its filter type and criteria.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.data.FilterOptions;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface DriverOrderFilter {

    boolean matches(Object obj);

    DriverOrderFilterType getFilterType();

    FilterOptions getFilterCriteria();

}
