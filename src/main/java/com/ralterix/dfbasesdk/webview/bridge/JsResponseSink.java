/*
 * Receives messages that a handler sends back to the page.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import com.ralterix.dfbasesdk.webview.JsMessage;

public interface JsResponseSink {
    void deliver(JsMessage message);
}
