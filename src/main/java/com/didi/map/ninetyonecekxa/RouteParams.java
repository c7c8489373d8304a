/*
 * Mutable holder for the inputs of one route request: origin, destination, waypoints, route id and
 * type, bearing, speed, retry count and an extra byte payload.
 */
package com.didi.map.ninetyonecekxa;

import com.didi.map.outer.model.LatLng;

import java.util.List;

/**
 * 路线参数.
 */
public class RouteParams {
    public com.didi.navi.outer.navigation.NavigationInfo navigation;
    public LatLng destination;
    public List<LatLng> waypoints;
    public LatLng origin;
    public String routeId;
    public int routeType;
    public float bearing;
    public float speed;
    public int retryCount;
    public byte[] extra = null;
}
