/*
 * Exposes one DriverOrderFilter, found through the SPI ServiceLoader, as a lazily created
 * singleton and forwards each call to it. If the delegate is null, matches returns false, so no
 * object passes, and the type and criteria getters return null.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.data.FilterOptions;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.ServiceLoader;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class DriverOrderFilterManager implements DriverOrderFilter {

    private final DriverOrderFilter delegate;

    private DriverOrderFilterManager() {
        delegate =
                ServiceLoader.load(DriverOrderFilter.class)
                        .get();
    }

    public static final DriverOrderFilterManager getInstance() {
        return DriverOrderFilterManager.InstanceHolder.INSTANCE;
    }

    // Initialized on the first access to INSTANCE, so the lookup runs once and only after
    // getInstance is first called.
    private static final class InstanceHolder {

        static final DriverOrderFilterManager INSTANCE;

        static {
            INSTANCE = new DriverOrderFilterManager();
        }
    }

    @Override
    public final boolean matches(Object obj) {
        return null != delegate && delegate.matches(obj);
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        return (null != delegate) ? delegate.getFilterType() : null;
    }

    @Override
    public final FilterOptions getFilterCriteria() {
        return (null != delegate) ? delegate.getFilterCriteria() : null;
    }
}
