/*
 * Answers only getAppealInfo, replying under the same event name with the url and length it was
 * built with and reporting the event handled; any other event returns false.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import com.ralterix.dfbasesdk.utils.SdkLogger;
import com.ralterix.dfbasesdk.webview.JsMessage;

import org.json.JSONObject;

/** The appeal page's handler: the page asks for where the appeal goes and how long it may be. */
class AppealHandler extends AbstractJsHandler {
    static final String EVENT_GET_APPEAL_INFO = "getAppealInfo";
    private final String url;
    private final int length;

    AppealHandler(String url, int length) {
        this.url = url;
        this.length = length;
    }

    @Override
    public boolean handle(String event, JSONObject data) {
        if (!EVENT_GET_APPEAL_INFO.equals(event)) {
            return false;
        }
        respond(new JsMessage(event).put("url", url).put("length", length).build());
        return true;
    }

    @Override
    public void reset() {
        // All its fields are final, so there is nothing to clear and reset only logs.
        SdkLogger.log("appeal reset");
    }
}
