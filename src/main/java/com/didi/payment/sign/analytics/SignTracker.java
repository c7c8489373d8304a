/*
 * Sends analytics events through OmegaSDK. trackEvent and trackEventWithUser attach the passenger
 * id and city id read from ParamUtils.getUserInfo. trackError sends only an errMsg field, under an
 * event name chosen from the channel id.
 */
package com.didi.payment.sign.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.ParamUtils;
import com.didi.payment.sign.sdk.open.status.StatusCodes;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class SignTracker {

    public static void trackEvent(Context context, String event) {
        Map<String, Object> data = new HashMap<>();
        trackEventWithUser(context, event, data);
    }

    /**
     * Writes into the caller's map, so any existing passenger_id or city_id entry is replaced and
     * the map must be mutable.
     */
    public static void trackEventWithUser(Context context, String event, Map<String, Object> data) {
        Map<?, ?> userMap = ParamUtils.getUserInfo(context);
        data.put(AnalyticsKeys.ParamKeys.PASSENGER_ID, userMap.get("uid"));
        data.put(AnalyticsKeys.ParamKeys.CITY_ID, userMap.get("city_id"));
        OmegaSDK.trackEvent(event, data);
    }

    public static void trackError(int channelId, String errMsg) {
        String eventName = null;
        // Channel 194 maps to the WeChat error event, like 133; any other id, such as 183, leaves
        // eventName null and nothing is sent.
        switch (channelId) {
            case StatusCodes.ALIPAY_CHANNEL:
                eventName = AnalyticsKeys.EventNames.ALIPAY_BIND_ERROR;
                break;
            case StatusCodes.WECHAT_CHANNEL:
                eventName = AnalyticsKeys.EventNames.WECHAT_BIND_ERROR;
                break;
            case StatusCodes.PAY_SCENE_SPECIAL:
                eventName = AnalyticsKeys.EventNames.WECHAT_BIND_ERROR;
                break;
        }

        if (!TextUtils.isEmpty(eventName)) {
            Map<String, Object> map = new HashMap<>();
            map.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventName, "", map);
        }
    }
}
