/*
 * Holds the request fields shared by the POI requests and turns them into one flat key-value map.
 * Subclasses fill the public fields, call buildCommonParams, and then add or overwrite their own
 * keys in the returned map. The only state shared across instances is the static app version,
 * which is read from the app once and reused by every later build.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.map.language.LanguageManager;
import com.didichuxing.security.safecollector.AppInfoCollector;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共参数
 */
public class CommonParam implements Serializable {

    public int accessKeyId;

    public String accKey;
    public int productid;
    //地图类型
    public String mapType;
    /**
     * 坐标类型，国际化请求强制使用wgs84
     */
    public String coordinateType;
    public String requesterType;
    public RpcPoiBaseInfo currentAddress;
    public RpcPoiBaseInfo searchTargetAddress;
    public String callerId;
    public String lang;

    public String passengerType;

    //登录token
    public String token;

    public String userId;

    public String extendParam;

    //手机
    public String phoneNum;

    //app版本号，首次构建参数时获取
    private static String appVersion;

    /**
     * When true, buildCommonParams sends wgs84 as coordinate_type and ignores whatever
     * coordinateType holds.
     */
    public boolean isGlobalRequest = false;

    /**
     * Builds a new HashMap on each call, so callers may add to it freely. Keys whose field is null
     * are still put with a null value, except the ones guarded by the emptiness checks below.
     */
    public Map<String, Object> buildCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();

        // The version is cached in a static field, so it is fetched only on the first call that
        // has a context. If that call passes null, app_version stays null until a later call
        // supplies a context.
        if (TextUtils.isEmpty(appVersion) && context != null) {
            appVersion = AppInfoCollector.getAppVersion(context.getApplicationContext());
        }
        if (context != null) {
            params.put("app_id", AppInfoCollector.getAppId(context.getApplicationContext()));
        }
        // A zero or negative id is left out rather than sent.
        if (accessKeyId > 0) {
            params.put("access_key_id", accessKeyId);
        }
        params.put("api_version", PoiConfig.VERSION_1_0_1);
        params.put("product_id", productid);
        params.put("acc_key", accKey);
        params.put("app_version", appVersion);
        params.put("platform", "2");
        params.put("map_type", mapType);
        params.put("coordinate_type", isGlobalRequest ? "wgs84" : coordinateType);
        params.put("requester_type", requesterType);
        String language = LanguageManager.getInstance().getLanguage();
        if (!TextUtils.isEmpty(language)) {
            params.put("lang", language);
        }
        // caller_id is always present: an empty or null callerId falls back to the default from
        // PoiConfig.
        if (!TextUtils.isEmpty(callerId)) {
            params.put("caller_id", callerId);
        } else {
            params.put("caller_id", PoiConfig.MAP_DEFAULT);
        }

        if (!TextUtils.isEmpty(passengerType)) {
            params.put("passenger_type", passengerType);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }

        // The same value is written under both key spellings, and neither is set when extendParam
        // is empty.
        if (!TextUtils.isEmpty(extendParam)) {
            params.put("extend_param", extendParam);
            params.put("extend_params", extendParam);
        }

        if (currentAddress != null) {
            params.put("user_loc_lat", currentAddress.lat);
            params.put("user_loc_lng", currentAddress.lng);
        }

        // The selected point prefers searchTargetAddress, then currentAddress, then 0.0/0.0. For
        // example, with no target and a current address at lat 30.5, select_lat is 30.5; with
        // neither address it is 0.0.
        if (searchTargetAddress != null) {
            params.put("select_lat", searchTargetAddress.lat);
            params.put("select_lng", searchTargetAddress.lng);
        } else if (currentAddress != null) {
            params.put("select_lat", currentAddress.lat);
            params.put("select_lng", currentAddress.lng);
        } else {
            params.put("select_lat", 0.0);
            params.put("select_lng", 0.0);
        }

        // sub_app_version_60 is added only when productid is 666, while sub_app_version is set for
        // every product.
        if (productid == 666) {
            params.put("sub_app_version_60", "v1");
        }
        params.put("sub_app_version", "app_version_6_0");
        return params;
    }

}
