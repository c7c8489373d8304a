/*
 * Asks ApolloSdk for the toggle on each call, with no caching here, so a change applies at the
 * next check.
 */
package com.sdk.poibase;

import com.didichuxing.apollo.sdk.ApolloSdk;

/**
 * Whether pickup requests carry the location session list: a remote toggle, off by default.
 */
public final class LocSessionToggle {
    static final String TOGGLE = "map_loc_session_toggle";

    private LocSessionToggle() {
    }

    public static boolean isEnabled() {
        return ApolloSdk.getToggle(TOGGLE).allow();
    }
}
