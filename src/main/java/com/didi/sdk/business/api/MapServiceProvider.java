package com.didi.sdk.business.api;

/** Map types shared between the order and map modules. */
public interface MapServiceProvider {
    /** A place on an order's route. */
    class Poi {
    }

    /** A navigation target handed to the map. */
    class NavInfo {
    }
}
