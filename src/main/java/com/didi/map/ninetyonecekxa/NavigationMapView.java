/*
 * Declares the operations of a navigation map view on top of NaviComponent: attaching and
 * detaching a MapView or DidiMap, camera and zoom control, styling routes, markers, lines and
 * polylines, drawing routes from point lists, loading route responses and details, selecting
 * routes, and toggling traffic, compass, scale bar, labels and overlays. Results come back through
 * the listener setters and through the nested RouteCallback and ZoomListener types. Queries such
 * as isReady, isLoaded, isNavigating and getState report the view's state.
 */
package com.didi.map.ninetyonecekxa;

import com.didi.map.navigation.style.LineStyle;
import com.didi.map.navigation.style.MarkerStyle;
import com.didi.map.navigation.style.PolylineStyle;
import com.didi.map.navigation.style.RouteStyle;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CameraPosition;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MarkerImage;
import com.didi.map.outer.model.Overlay;
import com.didi.navi.outer.NaviComponent;
import com.didi.navi.outer.json.RouteDetail;
import com.didi.navi.outer.json.RouteResponse;
import com.didi.navi.outer.navigation.GuideListener;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NaviListener;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.RouteListener;
import com.didi.navi.outer.navigation.TrafficListener;

import java.util.List;

/**
 * 导航地图View接口.
 */
public interface NavigationMapView extends NaviComponent {
    void clear();

    /**
     * Zoom is a float, the same type that moveCamera and animateTo take.
     */
    void setZoom(float zoom);

    void setPadding(int left, int top);

    void setMargins(int left, int top, int right, int bottom);

    void setRouteCallback(RouteCallback routeCallback);

    void setRouteStyle(RouteStyle routeStyle);

    void setMarkerStyle(MarkerStyle markerStyle);

    void setLineStyle(LineStyle lineStyle);

    void setPolylineStyle(PolylineStyle polylineStyle);

    void moveCamera(DidiMap didiMap, LatLng latLng, float zoom);

    void setMap(DidiMap map, boolean showGL);

    void attachMapView(MapView mapView);

    void animateTo(LatLng latLng, float zoom);

    void addOverlay(Overlay overlay);

    void setRouteJson(RouteResponse routeResponse);

    void setRouteDetail(RouteDetail routeDetail);

    void selectRoute(NaviRoute route, boolean selected);

    void setNaviListener(NaviListener naviListener);

    void setGuideListener(GuideListener guideListener);

    void setRouteListener(RouteListener routeListener);

    void setTrafficListener(TrafficListener trafficListener);

    void setEventListener(NaviEventListener eventListener);

    void setCustomStyle(String style);

    /**
     * drawRoute, drawRouteWithMarkers, drawRouteWithWidth and drawRouteWithStyle each add one
     * argument to the previous one: first markers, then an int width, then a ZoomListener.
     */
    void drawRoute(List<LatLng> points);

    void drawRouteWithMarkers(List<LatLng> points, List<MarkerImage> markers);

    void drawRouteWithWidth(List<LatLng> points, List<MarkerImage> markers, int width);

    void drawRouteWithStyle(List<LatLng> points, List<MarkerImage> markers, int width, ZoomListener zoomListener);

    void setTrafficEnabled(boolean enabled);

    /**
     * The second flag, animated, is separate from the visibility flag.
     */
    void setLayerVisible(boolean visible, boolean animated);

    void setIconData(byte[] data);

    boolean hasOverlay(int id);

    boolean containsPoint(LatLng latLng);

    void stop();

    void setProgress(int progress);

    void setPoints(List<LatLng> points);

    void setEnabled(boolean enabled);

    void reset();

    /**
     * Returns a full CameraPosition despite the name, while getCurrentLocation returns a LatLng.
     */
    CameraPosition getCenter();

    int getSize();

    boolean isRouteShown();

    boolean isLoaded();

    long getElapsedTime();

    void setElapsedVisible(boolean visible);

    float measureLength(List<LatLng> points);

    void reload();

    void setMode(int mode);

    void setFlag(boolean flag);

    boolean isReady();

    void release();

    void destroy();

    /**
     * calcDistanceWithType takes the same points and markers plus an int type.
     */
    float calcDistance(List<LatLng> points, List<MarkerImage> markers);

    float calcDistanceWithType(List<LatLng> points, List<MarkerImage> markers, int type);

    void setRouteType(int routeType);

    /**
     * Counterpart of attachMapView, taking the same MapView type.
     */
    void detachMapView(MapView mapView);

    void setDestination(LatLng latLng);

    void removeOverlay(Overlay overlay);

    void showInfo(String info);

    void setRoutePoints(List<LatLng> points);

    void setVisible(boolean visible);

    void setIcon(byte[] icon);

    boolean isOpen();

    void start();

    void setSpeed(int speed);

    void setTrackPoints(List<LatLng> points);

    void setAutoPlay(boolean autoPlay);

    long getTime();

    void setTimeEnabled(boolean enabled);

    int getRouteIndex(int index);

    boolean isInitialized();

    void showRoutes();

    void setRoutesVisible(boolean visible);

    LatLng getCurrentLocation();

    void hideAll();

    int getState();

    boolean isCompassEnabled();

    /**
     * Deprecated setter; isCompassEnabled is the matching query.
     */
    @Deprecated
    void setCompass(boolean enabled);

    boolean isScaleBarVisible();

    void setScaleBarVisible(boolean visible);

    String getRouteId();

    void setRouteLabelVisible(boolean visible);

    void recycle();

    void restart();

    boolean isPaused();

    int getIndex(int position);

    void resetView();

    void setLocked(boolean locked);

    NaviRoute getCurrentRoute();

    void setRouteHighlight(boolean highlight);

    boolean isRouteIndexValid(int index);

    void update();

    void setUpdateEnabled(boolean enabled);

    long getDuration();

    void setDurationVisible(boolean visible);

    void zoomToFit();

    boolean isNavigating();

    /**
     * 路线回调
     */
    interface RouteCallback {
        /**
         * Receives a success flag together with a NaviRoute and is registered through
         * setRouteCallback.
         */
        void onRouteResult(boolean success, NaviRoute route);
    }

    /**
     * 缩放监听
     */
    interface ZoomListener {
        /**
         * Receives a float zoom and is registered by passing it to drawRouteWithStyle.
         */
        void onZoom(float zoom);
    }
}
