/*
 * Declares what a map controller offers on top of NaviComponent: binding to a DidiMap or MapView,
 * camera moves and animation, route lookup, selection and reload, polylines, overlays and layers,
 * traffic and indoor display, running and loading state, and registration of navigation, route,
 * event and status listeners. The interface fixes only signatures, so the call order, units and
 * threading belong to each implementation.
 */
package com.didi.map.ninetyonecekxa;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerImage;
import com.didi.map.outer.model.Overlay;
import com.didi.navi.outer.NaviComponent;
import com.didi.navi.outer.NaviStatusListener;
import com.didi.navi.outer.json.RouteDetail;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NavigationListener;
import com.didi.navi.outer.navigation.RouteListener;

import java.util.List;

/**
 * 地图控制器接口.
 */
public interface MapController extends NaviComponent {
    NaviRoute findRoute(RouteRequest request);

    void clear();

    /**
     * Zoom is an int here, while moveCamera and the animate methods take a float zoom.
     */
    void setZoomLevel(int zoomLevel);

    void setPadding(int left, int top);

    void setMargins(int left, int top, int right, int bottom);

    void setOnMapLoadedListener(DidiMap.OnMapLoadedListener listener);

    /**
     * Takes the target DidiMap as an argument, unlike the other camera methods.
     */
    void moveCamera(DidiMap didiMap, LatLng latLng, float zoom);

    void setMap(DidiMap map, boolean showGL);

    void attachMapView(MapView mapView);

    /**
     * Deprecated; animateToWithDuration takes the same position and zoom plus a duration.
     */
    @Deprecated
    void animateToLegacy(LatLng latLng, float zoom);

    void animateToWithDuration(LatLng latLng, float zoom, int duration);

    void setCenterWithOffset(LatLng latLng, int offsetX, int offsetY, float zoom);

    void addOverlay(Overlay overlay);

    void showRouteDetail(RouteDetail routeDetail);

    void setNavListener(NavigationListener navigationListener);

    /**
     * Takes one route and a list of alternatives, while setRouteSelected and selectRouteIndex
     * select by route object and by index.
     */
    void selectRoutes(NaviRoute route, List<NaviRoute> alternatives);

    void setRouteSelected(NaviRoute route, boolean selected);

    void setRouteListener(RouteListener routeListener);

    void setEventListener(NaviEventListener eventListener);

    void setStatusListener(NaviStatusListener statusListener);

    void setMapStyle(String style);

    void setLabel(String text, int level);

    void drawPolyline(List<LatLng> points);

    void drawPolylineWithMarkers(List<LatLng> points, List<MarkerImage> markers);

    void setTrafficVisible(boolean show);

    void setIconData(byte[] data);

    boolean containsPoint(LatLng point);

    float measurePath(List<LatLng> points);

    void destroy();

    void setDelay(int interval);

    void removeLayer(String layerType);

    void setInteractive(boolean isInteractive);

    int getRouteCount();

    void reloadRoute();

    CameraPosition getCamera();

    /**
     * Unlike measurePath, also takes a list of marker images alongside the points.
     */
    float measureDistance(List<LatLng> startEnd, List<MarkerImage> imageList);

    void pause();

    void selectRouteIndex(int index);

    /**
     * Takes the same parameters as setMap, and bindMapView likewise mirrors attachMapView.
     */
    void attachTo(DidiMap didiMap, boolean showGL);

    void bindMapView(MapView mapView);

    void removeOverlay(Overlay overlay);

    void setPath(List<LatLng> points);

    void setAnimated(boolean isRunning);

    boolean hasLayer(String layerType);

    void stop();

    void setAutoStop(boolean isStop);

    long getTimestamp();

    void setTimestampVisible(boolean show);

    void refresh();

    void setLoading(boolean isLoading);

    void clearRoutes();

    void setLayers(List<String> layers);

    void setLayersVisible(boolean show);

    /**
     * Returns only a LatLng, while getCamera returns the full CameraPosition.
     */
    LatLng getCenter();

    boolean isLoading();

    void load();

    void showAll();

    boolean isRunning();

    boolean isAnimated();

    void setIndoorEnabled(boolean isIndoorEnabled);

    boolean isIndoorEnabled();

    void updateRoute();

    void recycle();

    void resumeNavigation();

    void resetView();

    void setLocked(boolean isLocked);

    List<DoublePoint> getPoints();

    void setPointsVisible(boolean show);

    boolean isReady();
}
