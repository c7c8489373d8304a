/*
 * Declares a route request service: requestRoute takes a RouteListener, an origin, a list of
 * destinations and a RouteSummary and returns a RouteResponse, while cancel and release end its
 * work.
 */
package com.didi.map.ninetyonecekxa;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.RouteListener;
import com.didi.navi.outer.navigation.RouteRequestCallback;

import java.util.List;

/**
 * 路线请求器接口.
 */
public interface RouteRequester {
    RouteResponse requestRoute(RouteListener routeListener, LatLng origin,
                                      List<LatLng> destinations, RouteSummary summary);

    void release();

    void cancel();

    RouteRequestCallback getCallback();
}
