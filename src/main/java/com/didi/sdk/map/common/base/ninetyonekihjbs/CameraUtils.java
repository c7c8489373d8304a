/*
 * Static helpers that recenter a map's camera on a point, either as a 100 ms animation or as an
 * instant jump, optionally setting a zoom. Each direct move returns early on a null map or target,
 * then stops any running camera animation before issuing its own update. moveCameraOnSelect works
 * differently. It waits a delay and plays the selected marker's animation. Only then does it
 * refresh the POI holder, and only when the map center already sits on the holder's start POI.
 */
package com.didi.sdk.map.common.base.ninetyonekihjbs;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LoggerFactory;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.poi.holder.PoiHolder;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.tools.utils.HandlerUtils;
import com.sdk.poibase.DLog;

public class CameraUtils {
    private static final String TAG = "ninetyoneyoejfms";

    /**
     * move camera
     */
    public static void moveCamera(Map map, LatLng latLng) {
        // Animated move that keeps the current zoom, because passing isRtlSpeed as false selects
        // newLatLng rather than a fixed zoom.
        moveCameraAnimated(map, latLng, true, false);
    }


    /**
     * 移动地图到指定点
     *
     * @param map 地图对象
     * @param latLng 要移动到的点
     */
    public static void moveCameraAnimated(Map map, final LatLng latLng, boolean isAnim, boolean isRtlSpeed) {
        if (latLng == null || map == null) {
            return;
        }
        // Cancels any camera animation still in progress so that it does not carry on alongside
        // this move.
        map.stopAnimation();
        if (isAnim) {//move
            LoggerFactory.getLogger(TAG).info("animateCamera " + latLng);
            LatLng beforeTargetLatLng = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center before moveCamera:" + beforeTargetLatLng);
            // When isRtlSpeed is true, both the animated and the instant branch pin the zoom to
            // 18; otherwise the current zoom is kept.
            if (isRtlSpeed) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.f), 100, null);
            } else {
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng), 100, null);
            }
            // This is read straight after the 100 ms animation is started, not when it ends, so
            // the logged center may still be the old one.
            LatLng target = map.getCameraPosition().target;
            LoggerFactory.getLogger(TAG).info("map center after moveCamera:" + target);
        } else {
            //true = animate  ,false = update
            if (isRtlSpeed) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.f));
            } else {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
        }
    }

    public static void moveCameraOnSelect(final Map map,
                                          final HpCommonPoiMarker selectedMarker,
                                          final PoiHolder poiHolder, long duration) {
        // The whole step runs on the handler after the given duration; a null selectedMarker makes
        // it do nothing.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedMarker != null) {
                    // The map and poiHolder are used again when the marker animation ends, so
                    // poiHolder must have a start POI with base info by then.
                    selectedMarker.startAnimation(new CommonPoiSelectMarkerView.AnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            //不强制更新地图视野，如果当地图中心点与搜索结果相同时，则移动一次，用于刷新当前点位
                            LatLng startLatLng = new LatLng(poiHolder.getStartPoi().base_info.lat, poiHolder.getStartPoi().base_info.lng);
                            LatLng mapTargetLatlng = map.getCameraPosition().target;
                            // isNearby allows up to 1e-5 degrees per axis: a center 0.000005
                            // degrees off in latitude still counts, and the holder then refreshes
                            // if canRefresh allows it.
                            if (null != mapTargetLatlng && GeoUtils.isNearby(startLatLng, mapTargetLatlng)) {
                                if (poiHolder.canRefresh()) {
                                    poiHolder.refresh();
                                }
                            }
                        }
                    });
                }
            }
        }, duration);
    }
    /**
     * move animate camera
     *
     * @param isAnim 是否启用动画
     * @param zoom 要更新的zoom
     */
    public static void moveCameraToZoom(final Map map, final LatLng latLng, final boolean isAnim, float zoom) {
        if (latLng == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (isAnim) {
            LatLng beforeTargetLatLng = map.getCameraPosition().target;
            // A zoom of 0 or less means none was given. For example, zoom 0 animates to level 15,
            // while the instant branch below uses 18 for the same input.
            if (zoom > 0) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom),100,null);
            } else {
                //没有传zoom时，默认15级
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15f),100,null);
            }
            DLog.i(TAG, "map center before moveCamera--target：" + beforeTargetLatLng + "--- latLng：" + latLng);
        } else {
            // Without animation a positive zoom is applied too; zoom <= 0 falls back to 18.
            if (zoom > 0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            } else {
                //没有传zoom时，默认18级
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,18f));
            }
        }
    }
    /**
     * move animate camera
     *
     * @param isAnim 是否启用动画
     */
    public static void moveCameraTo(final Map map, final LatLng target, final boolean isAnim) {
        if (target == null || map == null) {
            return;
        }
        map.stopAnimation();
        if (isAnim) {
            LatLng beforeTargetLatLng = map.getCameraPosition().target;
            // newLatLng leaves the current zoom unchanged, unlike moveCameraToZoom, which always
            // sets one.
            map.animateCamera(CameraUpdateFactory.newLatLng(target),100,null);
            DLog.i(TAG, "map center before moveCamera--target：" + beforeTargetLatLng + "--- latLng：" + target);
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLng(target));
        }
    }

}
