package com.didi.safety.god;

import org.json.JSONObject;

/* Stand-in for the SafetyGod SDK's callback: pages it asks the app to open, and its events. */
public interface SafetyGodCallback {
    void openUrl(String url);

    void onEvent(JSONObject event);
}
