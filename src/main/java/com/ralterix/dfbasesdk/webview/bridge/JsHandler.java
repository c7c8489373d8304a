/*
 * Contract for handlers of events coming from a web page.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import org.json.JSONObject;

public interface JsHandler {

    /**
     * Returns true only when the handler recognised and consumed the event.
     */
    boolean handle(String event, JSONObject data);

    void reset();

}
