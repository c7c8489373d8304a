/*
 * A JsHandler that passes every call to an inner handler.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import org.json.JSONObject;

public class DelegatingJsHandler extends AbstractJsHandler {

    /**
     * Nothing shown reassigns this field, so handle always returns false.
     */
    private JsHandler delegate = new NoOpJsHandler();

    @Override
    public boolean handle(String event, JSONObject data) {
        return delegate.handle(event, data);
    }

    @Override
    public void reset() {
        delegate.reset();
    }

}
