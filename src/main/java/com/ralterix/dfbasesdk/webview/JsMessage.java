package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/** A message between a page's JS and native: an event name and its data, fixed once built. */
public class JsMessage {
    private final String event;
    private final JSONObject data = new JSONObject();
    private boolean built;

    public JsMessage(String event) {
        this.event = event;
    }

    public JsMessage put(String key, Object value) {
        if (built) {
            throw new IllegalStateException("message already built");
        }
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JsMessage build() {
        built = true;
        return this;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getData() {
        return data;
    }

    /** The form the page gets: {"event": ..., "data": {...}}. */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event).put("data", data);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
