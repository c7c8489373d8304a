/*
 * Carries the fields of a saved address to delete and builds its request map on top of the common
 * parameters. buildDeleteParams adds the address fields and settles which user id is sent.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * 删除地址参数
 */
public class PoiDeleteParam extends CommonParam {
    public String passengerId;
    public int cityId;
    public String displayName;
    public String address;
    public double lat;
    public double lng;
    public int placeType;
    public String srcTag;
    public String poiId;


    public Map<String, Object> buildDeleteParams(Context context) {
        Map<String, Object> params = buildCommonParams(context);
        params.put("api_version", PoiConfig.VERSION_1_0_1);
        params.put("passenger_id", passengerId);
        // buildCommonParams has already put userId when it is non-empty, so this branch matters
        // only when userId is empty. In that case passengerId becomes user_id: for example, an
        // empty userId and a passengerId of 42 give user_id 42. With both empty, no user_id key is
        // set.
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else if (!TextUtils.isEmpty(passengerId)) {
            params.put("user_id", passengerId);
        }
        params.put("displayname", displayName);
        params.put("address", address);
        params.put("lat", lat);
        params.put("lng", lng);
        // The POI id goes under the key poiid here, unlike the poi_id key used in the pickup JSON.
        params.put("poiid", poiId);
        params.put("place_type", placeType);
        params.put("srctag", srcTag);
        return params;
    }

    @Override
    public String toString() {
        return "PoiDeleteParam{" +
                "passengerId='" + passengerId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", address='" + address + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", placeType=" + placeType +
                ", srcTag=" + srcTag +
                ", poiId='" + poiId + '\'' +
                '}';
    }
}
