/*
 * A chainable message for the page: put adds one data field and returns the same object, build
 * returns it unchanged, and toJson wraps the event name and the data into one object.
 */
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/** A message between a page's JS and native: an event name and its data. */
public class JsMessage {
    private final String event;
    private final JSONObject data = new JSONObject();

    public JsMessage(String event) {
        this.event = event;
    }

    public JsMessage put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // Rethrown unchecked so put can be chained; JSONObject refuses, for example, NaN or
            // infinite numbers.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public JsMessage build() {
        return this;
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
