/*
 * Static helpers for the address and map screens: geodesic distance, coordinate-system names to
 * codes and back, keyboard hiding, screen size checks, a one-second click throttle, and density
 * scaling for bitmaps. toStorageList and toStorageItem turn valid RpcPoi results into
 * AddressRecord rows stamped with a timestamp, session id, source type and extra. toRpcPoiList and
 * toRpcPoi rebuild POIs from stored rows. The only shared mutable state is lastClickTime, which
 * isClickAllowed reads and rewrites on every call.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.BitmapUtil;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.peltelin.driver.util.NetworkUtil;
import com.sdk.address.address.storage.AddressRecord;
import com.sdk.address.fastframe.CollectionUtil;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {
    /**
     * Location.distanceBetween writes the distance in metres into results[0]. Both points are
     * dereferenced, so neither may be null.
     */
    public static double getDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /**
     * Codes are 1 = bd09, 2 = gcj02, 3 = wgs84. Null, empty and unknown names fall back to 2, and
     * matching is case-sensitive, so "WGS84" also yields 2.
     */
    public static int parseCoordinateType(String coordinateType) {
        if (TextUtils.isEmpty(coordinateType)) {
            return 2;
        } else {
            switch (coordinateType) {
                case "bd09":
                    return 1;
                case "wgs84":
                    return 3;
                case "gcj02":
                default:
                    return 2;
            }
        }
    }

    /**
     * Does nothing when either argument is null. Flag 0 requests no special hide behaviour.
     */
    public static void hideSoftInput(Context context, View view) {
        if (context != null) {
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)NetworkUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Ignores both arguments, including defaultValue, and returns false on every call.
     */
    public static boolean checkFlag(String flagName, boolean defaultValue) {
        return false;
    }

    /**
     * Reads the remote toggle "map_new_city_list_page" on each call; nothing is cached here.
     */
    public static boolean isNewCityListPageEnabled() {
        return ApolloSdk.getToggle("map_new_city_list_page").allow();
    }

    /**
     * Cities match by cityId alone. Two nulls count as the same city; exactly one null never does.
     */
    public static boolean isSameCity(RpcCity currentCity, RpcCity targetCity) {
        if (currentCity != null && targetCity != null) {
            return currentCity.cityId == targetCity.cityId;
        } else {
            return currentCity == null && targetCity == null;
        }
    }

    // False when called again within a second of the previous call; every call resets the timer.
    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // Example: calls at t=5000 and t=5600 give 600 < 1000, so the second is refused, and
        // lastClickTime becomes 5600. A third call at 6200 is therefore also refused, even though
        // it comes 1200 ms after the first.
        boolean isAllowed = currentTime - lastClickTime >= clickThrottleIntervalMs;
        lastClickTime = currentTime;
        return isAllowed;
    }

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) NetworkUtil.getSystemService(context, Context.WINDOW_SERVICE);
        // Returns the default display's height in pixels.
        return manager.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager)NetworkUtil.getSystemService(context, Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        } else {
            WindowManager windowManager = (WindowManager)NetworkUtil.getSystemService(context, Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // Both bounds are strict. A 1080x1920 display passes. A 720x1280 display fails on
            // width, since 720 is not above 750.
            return metrics.heightPixels > 1000 && metrics.widthPixels > 750;
        }
    }

    public static boolean isRecSugEmpty(RpcRecSug suggestionResult) {
        // Only the first entry is checked. A null result, an empty list, or an invalid first entry
        // all count as empty, even when later entries are valid.
        if (suggestionResult != null && !CollectionUtil.isEmpty(suggestionResult.result)) {
            return !suggestionResult.result.get(0).isValid();
        } else {
            return true;
        }
    }

    public static List<AddressRecord> toStorageList(List<RpcPoi> rpcPoiList, long timestamp, String sessionId, @AddressConstants.SourceType2 int sourceType,String extra) {
        List<AddressRecord> addressRecordList = new ArrayList<>();
        // Null and invalid POIs are skipped, so the output can be shorter than the input but is
        // never null. Every record gets the same timestamp, session id, source type and extra.
        if (!CollectionUtil.isEmpty(rpcPoiList)) {
            for (RpcPoi item : rpcPoiList) {
                if (item != null && item.isValid()) {
                    // toStorageItem repeats the validity check, so after the filter above it does
                    // not return null here.
                    AddressRecord addressRecord = toStorageItem(item, timestamp, sessionId, sourceType, extra);
                    addressRecordList.add(addressRecord);
                }
            }
        }

        return addressRecordList;
    }

    public static List<RpcPoi> toRpcPoiList(List<AddressRecord> addressRecordList) {
        List<RpcPoi> rpcPoiList = new ArrayList<>();
        // Null records are skipped. An empty or null input gives an empty list, never null.
        if (!CollectionUtil.isEmpty(addressRecordList)) {
            for (AddressRecord item : addressRecordList) {
                if (item != null) {
                    RpcPoi rpcPoi = toRpcPoi(item);
                    rpcPoiList.add(rpcPoi);
                }
            }
        }

        return rpcPoiList;
    }

    /**
     * Copies only the location and name fields plus searchId. The stored timestamp, session id,
     * source type and extra are dropped, and srctag is always set to the same fixed cache string.
     */
    private static RpcPoi toRpcPoi(AddressRecord addressRecord) {
        if (addressRecord != null) {
            RpcPoi rpcPoi = new RpcPoi();
            RpcPoiBaseInfo poiBaseInfo = new RpcPoiBaseInfo();
            poiBaseInfo.city_id = addressRecord.getCityId();
            poiBaseInfo.city_name = addressRecord.getCityName();
            poiBaseInfo.address = addressRecord.getAddress();
            poiBaseInfo.addressAll = addressRecord.getAddressAll();
            poiBaseInfo.displayname = addressRecord.getDisplayName();
            poiBaseInfo.fullname = addressRecord.getFullName();
            poiBaseInfo.srctag = "android_recsug_na_cache_default";
            poiBaseInfo.lat = addressRecord.getLat();
            poiBaseInfo.lng = addressRecord.getLng();
            poiBaseInfo.coordinate_type = addressRecord.getCoordinateType();
            poiBaseInfo.poi_id = addressRecord.getPoiId();
            rpcPoi.searchId = addressRecord.getSearchId();
            rpcPoi.base_info = poiBaseInfo;
            return rpcPoi;
        }

        return null;
    }

    private static AddressRecord toStorageItem(RpcPoi item, long timestamp, String sessionId, @AddressConstants.SourceType2 int sourceType,String extra) {
        // Returns null for a null or invalid item. Otherwise it reads every field from base_info,
        // and the caller's arguments fill the bookkeeping fields.
        if (item != null && item.isValid()) {
            AddressRecord addressRecord = new AddressRecord();
            addressRecord.setTimestamp(timestamp);
            addressRecord.setCityId(item.base_info.city_id);
            addressRecord.setCityName(item.base_info.city_name);
            addressRecord.setAddress(item.base_info.address);
            addressRecord.setAddressAll(item.base_info.addressAll);
            addressRecord.setDisplayName(item.base_info.displayname);
            addressRecord.setFullName(item.base_info.fullname);
            addressRecord.setLat(item.base_info.lat);
            addressRecord.setLng(item.base_info.lng);
            addressRecord.setCoordinateType(item.base_info.coordinate_type);
            addressRecord.setPoiId(item.base_info.poi_id);
            addressRecord.setSessionId(sessionId);
            addressRecord.setSourceType(sourceType);
            addressRecord.setExtra(extra);
            return addressRecord;
        }

        return null;
    }

    public static Bitmap scaleBitmap(Context context, Bitmap originBitmap) {
        if (context == null) {
            return originBitmap;
        } else {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Source bitmaps are treated as drawn for density 3.0, so scale = device density / 3.
            // Density 2.0 turns a 300x150 bitmap into 200x100. Density 3.0 returns the original
            // bitmap untouched, as does a null context.
            float frameDensity = 3.0F;
            float deviceDensity = displayMetrics.density;
            float scale = deviceDensity / frameDensity;
            if (Float.compare(scale, 1.0F) != 0) {
                int originWidth = originBitmap.getWidth();
                float scaledWidth = originWidth * scale;
                int originHeight = originBitmap.getHeight();
                float scaledHeight = scale * originHeight;
                return BitmapUtil.scaleBitmap(originBitmap, scaledWidth, scaledHeight, ImageView.ScaleType.CENTER_CROP, true);
            } else {
                return originBitmap;
            }
        }
    }

    public static String coordinateTypeName(int type) {
        // Inverse of parseCoordinateType: 1 gives "bd09" and 3 gives "wgs84". Both 2 and any other
        // value give "gcj02", so an unknown name turns into "gcj02" after a round trip.
        if (type != 1) {
            if (type != 2) {
                return type != 3 ? "gcj02" : "wgs84";
            } else {
                return "gcj02";
            }
        } else {
            return "bd09";
        }
    }

    private static final int effectiveTimeLimitMs = 300000;
    private static final String effectiveTimeKey = "effective_time";
    private static final String effectiveDistanceKey = "effective_distance";
    private static final String startPointDistanceKey = "android_startpoint_effective_distance";
    private static final String startPointTimeLimitKey = "android_startpoint_effective_time_limit";

    private static final int clickThrottleIntervalMs = 1000;

    /**
     * Starts at 0, so with a real clock the first isClickAllowed call always passes.
     */
    private static long lastClickTime;

    private static final int maxCount = 30;

    private static final String defaultLevelKey = "default_level";

    private static final float defaultZoomLevel = 17.0F;

    private static final String firstPageViewLevelKey = "android_map_firstpage_viewlevel";
}
