/*
 * Builds the location session string from CityLocation's last fix: a one-element JSON array
 * holding lat, lng and the provider type.
 */
package com.sdk.poibase.session;

import com.didi.sdk.business.api.CityLocation;
import com.didi.sdk.business.api.LocationModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The location session sent with pickup requests: the current fix of the location source as a JSON
 * list, or "" when there is no fix.
 */
public final class LocSessionRecorder {
    private LocSessionRecorder() {
    }

    public static String getSessionList() {
        LocationModel.Location location = CityLocation.getInstance().getLastLocation();
        // No fix or an invalid one gives an empty string, as does a JSON error below, so callers
        // never get null.
        if (location == null || !location.isValid()) {
            return "";
        }
        try {
            JSONObject fix = new JSONObject().put("lat", location.getLatitude())
                    .put("lng", location.getLongitude()).put("provider", location.getType());
            return new JSONArray().put(fix).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
