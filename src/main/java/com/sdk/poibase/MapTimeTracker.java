/*
 * Collects map-screen startup and first-interaction metrics into one process-wide map and sends
 * them once as the analytics event map_element_show_time. Each record method writes only while its
 * guard key is absent or null, so the first occurrence wins and repeats are ignored.
 * recordAnnotationUpdate ends a cycle by calling reportEvent. reportEvent fills missing timing
 * keys with -1, sends the map and then refuses to send again until reset clears both the map and
 * the sent flag. All instance methods synchronize on the singleton, so callers on any thread share
 * one consistent map.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimeTracker {

    /**
     * Created lazily by the synchronized getInstance, so at most one instance exists.
     */
    private static MapTimeTracker instance;

    /**
     * Set after the first trackEvent in reportEvent; only reset clears it.
     */
    private boolean eventSent = false;

    /**
     * Holds Long times, Double coordinates, Integer codes and the launch type string, keyed by the
     * constants below, plus Integer -1 for times filled by reportEvent; it becomes the event's
     * attributes.
     */
    private Map<String, Object> timestamps = new HashMap<>();

    private MapTimeTracker() {
    }

    public static synchronized MapTimeTracker getInstance() {
        if (null == instance) {
            instance = new MapTimeTracker();
        }
        return instance;
    }

    /**
     * Logs every call but keeps only the first time per key, and unlike the other record methods
     * it takes any key.
     */
    public synchronized void recordTime(String key) {
        long ts = System.currentTimeMillis();
        PoiLogger.i("Track", "%s=%s", key, ts);
        if (!timestamps.containsKey(key)) {
            timestamps.put(key, ts);
        }
    }

    public synchronized void ensureInitialized() {
        if (null == timestamps) {
            return;
        }
    }

    public synchronized void recordAppLaunch(String launchType) {
        // A null launchType is stored as null, so the next call passes this check and overwrites
        // both entries.
        if (null == timestamps.get(APP_LAUNCH_TYPE)) {
            timestamps.put(APP_LAUNCH_TYPE, launchType);
            timestamps.put(APP_LAUNCH_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapCreate() {
        if (null == timestamps.get(MAP_CREATE_TIME)) {
            timestamps.put(MAP_CREATE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (null == timestamps.get(MAP_INITIALIZE_TIME)) {
            timestamps.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (null == timestamps.get(MAP_SHOW_TIME)) {
            timestamps.put(MAP_SHOW_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapVendor(int vendor) {
        if (null == timestamps.get(MAP_VENDOR)) {
            timestamps.put(MAP_VENDOR, vendor);
        }
    }

    public synchronized void recordLocFirstShow(double lng, double lat) {
        // The longitude entry guards all three, which are written together.
        if (null == timestamps.get(LOC_FIRST_SHOW_LNG)) {
            timestamps.put(LOC_FIRST_SHOW_LNG, lng);
            timestamps.put(LOC_FIRST_SHOW_LAT, lat);
            timestamps.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Stores the caller's timestamp, not the clock at call time.
     */
    public synchronized void recordPinRequest(double lng, double lat, long timestamp) {
        if (null == timestamps.get(PIN_REQUEST_LNG)) {
            timestamps.put(PIN_REQUEST_LNG, lng);
            timestamps.put(PIN_REQUEST_LAT, lat);
            timestamps.put(PIN_REQUEST_TIME, timestamp);
        }
    }

    public synchronized void recordPinResponse(double lng, double lat, int state, long timestamp) {
        if (null == timestamps.get(PIN_RESPONSE_LNG)) {
            timestamps.put(PIN_RESPONSE_LNG, lng);
            timestamps.put(PIN_RESPONSE_LAT, lat);
            timestamps.put(PIN_RESPONSE_STATE, state);
            timestamps.put(PIN_RESPONSE_TIME, timestamp);
        }
    }

    public synchronized void recordPinResult1(double lng, double lat) {
        // Each result slot is guarded by its own latitude key, so slots 1 to 3 each keep the first
        // coordinates passed to their own method.
        if (null == timestamps.get(PIN_RESULT_LAT1)) {
            timestamps.put(PIN_RESULT_LAT1, lat);
            timestamps.put(PIN_RESULT_LNG1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (null == timestamps.get(PIN_RESULT_LAT2)) {
            timestamps.put(PIN_RESULT_LAT2, lat);
            timestamps.put(PIN_RESULT_LNG2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (null == timestamps.get(PIN_RESULT_LAT3)) {
            timestamps.put(PIN_RESULT_LAT3, lat);
            timestamps.put(PIN_RESULT_LNG3, lng);
        }
    }

    public synchronized void recordAnnotationUpdate(double lng, double lat, long timestamp) {
        if (null == timestamps.get(ANNOTATION_UPDATE_LNG)) {
            timestamps.put(ANNOTATION_UPDATE_LNG, lng);
            timestamps.put(ANNOTATION_UPDATE_LAT, lat);
            timestamps.put(ANNOTATION_UPDATE_TIME, timestamp);
        }
        // Runs even when the annotation entries were already set; the sent flag keeps later calls
        // from sending again.
        reportEvent();
    }

    public synchronized void recordProductId(int pid) {
        if (null == timestamps.get(PRODUCT_ID)) {
            timestamps.put(PRODUCT_ID, pid);
            timestamps.put(ADD_PRODUCTID_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocFirstErr(int result) {
        if (null == timestamps.get(LOC_FIRST_ERR_CODE)) {
            timestamps.put(LOC_FIRST_ERR_CODE, result);
            timestamps.put(LOC_FIRST_ERR_TIME, System.currentTimeMillis());
        }
    }

    public synchronized void recordLocationPoiResponse(int result) {
        if (null == timestamps.get(LOCATIONPOI_RESPONSE_CODE)) {
            timestamps.put(LOCATIONPOI_RESPONSE_CODE, result);
            timestamps.put(LOCATIONPOI_RESPONSE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Also removes -1 placeholders, so the next cycle records fresh first values and can send one
     * more event.
     */
    public synchronized void reset() {
        timestamps.clear();
        eventSent = false;
    }

    /**
     * The placeholder step runs on every call, even after sending. Once a time key holds -1, its
     * record method sees a non-null value and stores no real time until reset. Example:
     * reportEvent before recordMapShow leaves map_show_time at -1, and a later recordMapShow
     * changes nothing.
     */
    public synchronized void reportEvent() {
        if (null == timestamps.get(MAP_CREATE_TIME)) {
            // -1 is boxed as Integer while recorded times are Long, so the same attribute can
            // carry either type.
            timestamps.put(MAP_CREATE_TIME, -1);
        }

        if (null == timestamps.get(MAP_INITIALIZE_TIME)) {
            timestamps.put(MAP_INITIALIZE_TIME, -1);
        }

        if (null == timestamps.get(LOC_FIRST_SHOW_TIME)) {
            timestamps.put(LOC_FIRST_SHOW_TIME, -1);
        }

        if (null == timestamps.get(MAP_SHOW_TIME)) {
            timestamps.put(MAP_SHOW_TIME, -1);
        }

        if (null == timestamps.get(PIN_REQUEST_TIME)) {
            timestamps.put(PIN_REQUEST_TIME, -1);
        }

        if (null == timestamps.get(PIN_RESPONSE_TIME)) {
            timestamps.put(PIN_RESPONSE_TIME, -1);
        }

        if (null == timestamps.get(ANNOTATION_UPDATE_TIME)) {
            timestamps.put(ANNOTATION_UPDATE_TIME, -1);
        }

        if (null == timestamps.get(ADD_PRODUCTID_TIME)) {
            timestamps.put(ADD_PRODUCTID_TIME, -1);
        }

        if (null == timestamps.get(LOC_FIRST_ERR_TIME)) {
            timestamps.put(LOC_FIRST_ERR_TIME, -1);
        }

        // No dedicated method sets this key; in this class only recordTime can.
        if (null == timestamps.get(INTERNAL_MAP_INITIALIZED_TIME)) {
            timestamps.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }

        // The event carries every entry present at this moment, including coordinates, codes and
        // placeholders.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(timestamps);
            event.putNetType();
            Omega.trackEvent(event);
            eventSent = true;
        }
    }

    // 开始时间
    public static final String APP_LAUNCH_TIME = "app_launch_time";
    /**
     * These string values become attribute names in the sent event, so changing one changes what
     * is reported.
     */
    public static final String SPLASH_START_TIME = "splash_start_time";
    // 冷启动/热启动
    public static final String APP_LAUNCH_TYPE = "app_launch_type";
    /**
     * recordAppLaunch stores any string it receives and does not check it against COLD or HOT.
     */
    public static final String COLD = "cold";
    public static final String HOT = "hot";
    // MainActivity onCreate
    public static final String MAINACTIVITY_CREATE_TIME = "mainactivity_create_time";
    public static final String MAPFRAGMENT_CREATE_TIME = "mapfragment_create_time";
    // 开始发起loc的初始化时间
    public static final String LOC_START_TIME = "loc_start_time";
    // 地图对象创建完成
    public static final String MAP_CREATE_TIME = "map_create_time";
    // 地图初始化完成
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    // MainActivity onStart
    public static final String MAINACTIVITY_ONSTART_TIME = "mainactivity_onstart_time";
    // 地图内部初始化完成
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    // 地图可见
    public static final String MAP_SHOW_TIME = "map_show_time";
    // 地图厂商
    public static final String MAP_VENDOR = "map_vendor";
    public static final String MAPVIEW_ADJUST_END_TIME = "mapview_adjust_end_time";
    // 首次定位成功时间
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String LOC_FIRST_SHOW_LNG = "loc_first_show_lng";
    public static final String LOC_FIRST_CALLBACK_TIME = "loc_first_callback_time";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    // 添加产品线
    public static final String ADD_PRODUCTID_TIME = "add_productid_time";
    public static final String PRODUCT_ID = "productid";
    // 请求定位地址
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    // 请求定位地址回调
    public static final String LOCATIONPOI_RESPONSE_TIME = "locationpoi_response_time";
    /**
     * reportEvent does not fill LOCATIONPOI_RESPONSE_TIME with -1, so the event lacks it when no
     * response was recorded.
     */
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String PIN_REQUEST_TIME = "pin_request_time";
    public static final String PIN_REQUEST_LAT = "pin_request_lat";
    public static final String PIN_REQUEST_LNG = "pin_request_lng";
    public static final String PIN_RESPONSE_TIME = "pin_response_time";
    public static final String PIN_RESPONSE_LAT = "pin_response_lat";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String PIN_RESPONSE_STATE = "pin_response_state";
    // result
    public static final String PIN_RESULT_LAT1 = "pin_result_lat1";
    public static final String PIN_RESULT_LNG1 = "pin_result_lng1";
    public static final String PIN_RESULT_LAT2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG2 = "pin_result_lng2";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    // 标签更新
    public static final String ANNOTATION_UPDATE_TIME = "annotation_update_time";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    // 泡泡可见
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String BUBBLE_ETA_SHOW_CONTENT = "bubble_eta_show_content";
    // 首次定位failed回调
    public static final String LOC_FIRST_ERR_CODE = "loc_first_err_code";
    /**
     * reportEvent fills this time with -1 but not the code, so an event without a location error
     * has the time and no code.
     */
    public static final String LOC_FIRST_ERR_TIME = "loc_first_err_time";
}
