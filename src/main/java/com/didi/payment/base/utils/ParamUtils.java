/*
 * Builds the parameter maps for pay calls from the shared business singletons. The context
 * argument is not used.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.CityLocation;
import com.didi.sdk.business.api.CommonParams;
import com.didi.sdk.business.api.UserInfoStore;

import java.util.HashMap;
import java.util.Map;

/** Request params of the pay calls. */
public class ParamUtils {

    /** A fresh mutable map each call: the app's base params (token, app, device, city, location). */
    public static HashMap<String, Object> getBaseParams(Context context) {
        // The copy means a caller can add to or change the map without touching the shared base
        // parameters.
        return new HashMap<>(CommonParams.getInstance().getBaseParams());
    }

    /** The signed-in user: "uid" and "city_id"; never null. */
    public static Map<String, Object> getUserInfo(Context context) {
        // A new map each call, holding the values read at that moment.
        Map<String, Object> user = new HashMap<>();
        user.put("uid", UserInfoStore.getInstance().getUid());
        user.put("city_id", CityLocation.getInstance().getCityId());
        return user;
    }
}
