package com.didi.map.ninetyonecekxa;

/**
 * A request for a route between two places.
 */
public class RouteRequest {
}
