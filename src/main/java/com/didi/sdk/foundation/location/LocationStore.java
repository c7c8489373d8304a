/*
 * Keeps one CachedLocation in a volatile static field: update writes into it, getFreshLocation
 * hands its location out only while it reports itself fresh, and init swaps in a new one.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.LocationModel;

/** Holds the app's one cached fix; DriverApplication gives it a new, empty cache at start. */
public final class LocationStore {
    private static volatile CachedLocation cache = new CachedLocation();

    private LocationStore() {
    }

    public static void init() {
        cache = new CachedLocation();
    }

    /** The cached fix while it is fresh, else null. */
    public static LocationModel.Location getFreshLocation() {
        // Reads the field once, so a concurrent init cannot swap the cache between the freshness
        // check and the read.
        CachedLocation c = cache;
        return c.isFresh() ? c.getLastLocation() : null;
    }

    public static void update(LocationModel.Location location) {
        cache.update(location);
    }
}
