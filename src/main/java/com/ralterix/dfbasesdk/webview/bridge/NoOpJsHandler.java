/*
 * Fallback handler that only logs and claims no events.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import com.ralterix.dfbasesdk.utils.SdkLogger;

import org.json.JSONObject;

public class NoOpJsHandler implements JsHandler {

    @Override
    public boolean handle(String event, JSONObject data) {
        SdkLogger.log("do nothing...");
        return false;
    }

    @Override
    public void reset() {
        SdkLogger.log("do nothing...");
    }

}
