/*
 * Coordinate helpers that test LatLng points and RpcPoi positions for near or exact equality,
 * compute a great-circle distance in meters, and pick the coordinate-system name for a map vendor.
 * The distance uses the spherical law of cosines with a fixed earth radius.
 */
package com.didi.sdk.map.common.base.ninetyonekihjbs;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    private static double EARTH_RADIUS_M = 6370693.5d;
    private static double DEG_TO_RAD = 0.01745329252d;
    
    public static boolean isNearby(LatLng latLng1, LatLng latLng2) {
        // Each axis may differ by at most about 1e-5 degrees, inclusive; a null point always gives
        // false.
        return latLng1 != null && latLng2 != null && isApproxEqual(latLng1.latitude, latLng2.latitude) && isApproxEqual(latLng1.longitude, latLng2.longitude);
    }

    public static boolean isSameLatLng(LatLng latLng1, LatLng latLng2) {
        // Exact double equality, so even a 1e-9 degree difference counts as different.
        return latLng1 != null && latLng2 != null && latLng1.latitude == latLng2.latitude && latLng1.longitude == latLng2.longitude;
    }
    public static boolean isSamePoi(RpcPoi poi1, RpcPoi poi2) {
        boolean isSamePoi = false;
        // A null POI or invalid base info on either side yields false without comparing
        // coordinates.
        if (poi1 != null && poi1.isBaseInfoValid() && poi2 != null && poi2.isBaseInfoValid()) {
            isSamePoi = isSameLatLng(new LatLng(poi1.base_info.lat, poi1.base_info.lng), new LatLng(poi2.base_info.lat, poi2.base_info.lng));
        }

        return isSamePoi;
    }
    private static boolean isApproxEqual(double begin, double end) {
        // The float literal widens to a double that is close to, but not exactly, 1e-5.
        return Math.abs(begin - end) <= 1.0E-5f;
    }

    //经度跟纬度分别为两个坐标--distanceMeter
    public static double distanceMeters(double longitude, double latitude, double longitude2, double latitude2){
        // Arguments take longitude before latitude. Example: (0,0) to (1,0) gives cosValue =
        // cos(0.01745), so the result is 0.01745 rad times the radius, about 111,190 m.
        double radLat1 = DEG_TO_RAD * latitude;
        double radLat2 = DEG_TO_RAD * latitude2;
        double cosValue = (Math.sin(radLat1) * Math.sin(radLat2)) + ((Math.cos(radLat1) * Math.cos(radLat2)) * Math.cos((DEG_TO_RAD * longitude) - (DEG_TO_RAD * longitude2)));
        // 防止浮点误差超出 acos 的定义域
        if (cosValue > 1.0d) {
            cosValue = 1.0d;
        } else if (cosValue < -1.0d) {
            cosValue = -1.0d;
        }
        return EARTH_RADIUS_M * Math.acos(cosValue);
    }

    /**
     * 判断当前的电子地图  转换坐标系为 gcj02  or  wgs84
     */
    public static String getCoordType(MapVendor mapVendor) {
        // Any vendor other than GOOGLE, including null, falls through to gcj02.
        if (mapVendor == MapVendor.GOOGLE) {
            //Google国际化坐标系
            return "wgs84";
        } else {
            return "gcj02";
        }
    }


}
