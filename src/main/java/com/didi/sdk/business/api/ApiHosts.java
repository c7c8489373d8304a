/*
 * Returns fixed base URLs for the business servers.
 */
package com.didi.sdk.business.api;

/** The hosts of the business servers (the net layer's base-URL setting goes before them). */
public final class ApiHosts {
    private static final ApiHosts INSTANCE = new ApiHosts();

    public static ApiHosts getInstance() {
        return INSTANCE;
    }

    public String getSfcHost() {
        // The value is fixed and never read from configuration.
        return "https://sfc.example";
    }

    public String getOrderHost() {
        return "https://order.example";
    }
}
