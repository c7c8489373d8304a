/*
 * Base handler that keeps a response sink and forwards outgoing messages to it.
 */
package com.ralterix.dfbasesdk.webview.bridge;

import com.ralterix.dfbasesdk.webview.JsMessage;

public abstract class AbstractJsHandler implements JsHandler {
    private JsResponseSink responder;

    /**
     * Each call replaces the previous sink; passing null turns replies off again.
     */
    public void dispatch(JsResponseSink api) {
        responder = api;
    }

    /**
     * Until dispatch sets a sink, messages are dropped silently instead of throwing.
     */
    public final void respond(JsMessage message) {
        if (responder != null) {
            responder.deliver(message);
        }
    }

}
