/*
 * Handles the face-agreement event by posting results to an event bus.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import com.ralterix.dfbasesdk.event.Mode;
import com.ralterix.dfbasesdk.utils.EventBusUtils;
import com.ralterix.dfbasesdk.webview.AgreementSignedEvent;
import com.ralterix.dfbasesdk.webview.JsMessage;

import org.json.JSONObject;

/**
 * Implements JsHandler directly rather than extending AbstractJsHandler, so it has no response
 * sink and reports results only through bus events.
 */
public class SignFaceAgreementHandler implements JsHandler {

    private final boolean enabled;

    SignFaceAgreementHandler(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean handle(String event, JSONObject data) {
        switch (event) {
            case "signFaceAgreement":
                // optInt returns 0 when "agree" is missing, which produces a MODE_OFF Mode.
                int agree = data.optInt("agree");
                EventBusUtils.post(new JsMessage(event)
                        .put("agree", agree)
                        .build());
                // The same int becomes a Mode. For example, agree 1 gives isOn true, while a value
                // such as 5 makes both isOn and isOff false.
                EventBusUtils.post(new Mode(agree));
                // Posted last, after the message and the Mode.
                EventBusUtils.post(new AgreementSignedEvent());
                return true;
        }
        return false;
    }

    @Override
    public void reset() {
        // A handler created with enabled false posts Mode() with MODE_DEFAULT on reset; an enabled
        // handler posts nothing.
        if (!enabled) {
            EventBusUtils.post(new Mode());
        }
    }

}
