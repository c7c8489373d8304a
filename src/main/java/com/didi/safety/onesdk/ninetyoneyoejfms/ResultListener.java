/*
 * Callback receiving a result as either a text message or JSON object.
 */
package com.didi.safety.onesdk.ninetyoneyoejfms;

import org.json.JSONObject;

public interface ResultListener {

    void onResult(String message);

    void onResult(JSONObject result);
}
