/*
 * Extends the common request fields with the user's raw location fix and a chosen pickup POI.
 * buildPickupParams starts from the common map and overwrites its location keys with this class's
 * own fields. buildExtraParams produces a separate map that holds the POI as a JSON string and,
 * when the toggle allows, the recorded location session list. The two maps are built
 * independently, and neither depends on the other being called first.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.startpoint.StartBubbleInfo;
import com.sdk.poibase.session.LocSessionRecorder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上车点请求需要的额外参数
 */
public class PickupAdditionParam extends CommonParam {
    public static final String BUBBLE_PICKUP_TEXT = "bubble_pickup_text";
    /**
     * Stored as float, so coordinates keep only about seven significant digits. These values
     * replace the user_loc_lat and user_loc_lng that buildCommonParams took from currentAddress.
     */
    public float userLocLat;
    public float userLocLng;
    public float locAccuracy;
    public String locProvider;
    public double userLocTimestamp;
    //poi_info
    public RpcPoi poiInfo;
    public String reqType;

    public Map<String, Object> buildPickupParams(Context context) {
        // Because this reuses the common map, any key put here replaces the common value.
        // api_version is written again with the same constant.
        Map<String, Object> params = buildCommonParams(context);
        params.put("api_version", PoiConfig.VERSION_1_0_1);
        params.put("user_loc_lat", userLocLat);
        params.put("user_loc_lng", userLocLng);
        params.put("loc_accuracy", locAccuracy);
        params.put("loc_provider", locProvider);
        params.put("user_loc_timestamp", userLocTimestamp);
        params.put("req_type", reqType);
        return params;
    }

    public HashMap<String, Object> buildExtraParams() {
        HashMap<String, Object> extraParams = new HashMap<>();
        extraParams.put("poi_info", toPoiJson(poiInfo));
        // The session list is read before the toggle is checked. It is added only when the toggle
        // is on and the list is non-empty.
        String listStr = LocSessionRecorder.getSessionList();
        if (LocSessionToggle.isEnabled() && !TextUtils.isEmpty(listStr)) {
            extraParams.put("user_loc_session_list", listStr);
        }
        return extraParams;
    }


    /**
     * Returns one of three results: a JSON object string for a POI with valid base info, the
     * literal NULL when the POI is null or its base info is not valid, or an empty string if any
     * JSONObject put fails.
     */
    private String toPoiJson(RpcPoi poi) {
        JSONObject poiObj = new JSONObject();
        try {
            if (poi != null && poi.isBaseInfoValid()) {
                RpcPoiBaseInfo baseInfo = poi.base_info;
                poiObj.put("poi_id", baseInfo.poi_id);
                poiObj.put("displayname", baseInfo.displayname);
                poiObj.put("address", baseInfo.address);
                poiObj.put("addressAll", baseInfo.addressAll);
                poiObj.put("lat", baseInfo.lat);
                poiObj.put("lng", baseInfo.lng);
                poiObj.put("city_id", baseInfo.city_id);
                poiObj.put("city_name", baseInfo.city_name);
                poiObj.put("srctag", baseInfo.srctag);
                poiObj.put("coordinate_type", baseInfo.coordinate_type);
                poiObj.put("req_search_id", baseInfo.searchId);
                poiObj.put("walk_distance", baseInfo.walkDistance);
                poiObj.put("walk_time", baseInfo.walkTime);
                poiObj.put("confirm_pop_reason", baseInfo.confirmPopReason);
                poiObj.put("confirm_pop", baseInfo.confirmPop);
                poiObj.put("text_type", baseInfo.textType);
                poiObj.put("count_down_time", baseInfo.countDownTime);
                //上传起点气泡信息：poi_info->start_bubble_info->bubble_icon,bubble_top,bubble_bottom
                if (poi.extend_info != null && poi.extend_info.startBubbleInfo != null) {
                    // start_bubble_info is nested only when extend_info and its startBubbleInfo
                    // both exist. bubble_top and bubble_bottom are each added only when present,
                    // so the nested object may hold either, both or neither beside bubble_icon.
                    JSONObject startBubbleInfoObj = new JSONObject();
                    StartBubbleInfo bubbleInfo = poi.extend_info.startBubbleInfo;
                    startBubbleInfoObj.put("bubble_icon", bubbleInfo.bubbleIcon);
                    if (null != bubbleInfo.bubbleTop) {
                        JSONObject bubbleTopInfoObj = new JSONObject();
                        bubbleTopInfoObj.put("content", bubbleInfo.bubbleTop.content);
                        bubbleTopInfoObj.put("content_color", bubbleInfo.bubbleTop.contentColor);
                        bubbleTopInfoObj.put("background_color", bubbleInfo.bubbleTop.backgroundColor);
                        startBubbleInfoObj.put("bubble_top", bubbleTopInfoObj);
                    }
                    if (null != bubbleInfo.bubbleBottom) {
                        JSONObject bubbleBottomInfoObj = new JSONObject();
                        bubbleBottomInfoObj.put("content", bubbleInfo.bubbleBottom.content);
                        bubbleBottomInfoObj.put("content_color", bubbleInfo.bubbleBottom.contentColor);
                        bubbleBottomInfoObj.put("background_color", bubbleInfo.bubbleBottom.backgroundColor);
                        startBubbleInfoObj.put("bubble_bottom", bubbleBottomInfoObj);
                    }
                    poiObj.put("start_bubble_info", startBubbleInfoObj);
                }
                return poiObj.toString();
            } else {
                return "NULL";
            }
        } catch (JSONException e) {
            return "";
        }

    }


    /**
     * Lists only this class's own fields; the inherited common fields are not printed.
     */
    @Override
    public String toString() {
        return "PickupAdditionParam{" +
                "userLocLat=" + userLocLat +
                ", userLocLng=" + userLocLng +
                ", locAccuracy=" + locAccuracy +
                ", locProvider='" + locProvider + '\'' +
                ", userLocTimestamp=" + userLocTimestamp +
                ", poiInfo='" + poiInfo + '\'' +
                ", reqType='" + reqType + '\'' +
                '}';
    }


}
