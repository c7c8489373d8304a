/*
 * Connects a WebView page to one JsHandler. attach makes the bridge, passes it to an
 * AbstractJsHandler's dispatch, and only then exposes it to the page as DFBridge. Calls from JS
 * come in on a WebView background thread and are reposted to the main looper, where the JSON is
 * parsed and the handler runs. deliver, the JsResponseSink side, turns a message into a call of
 * window.onNativeMessage.
 */
package com.ralterix.dfbasesdk.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralterix.dfbasesdk.webview.bridge.AbstractJsHandler;
import com.ralterix.dfbasesdk.webview.bridge.JsHandler;
import com.ralterix.dfbasesdk.webview.bridge.JsResponseSink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Joins a page to its scene's handler: the page calls {@code window.DFBridge.postMessage(event, json)},
 * the handler runs on the main thread, and its answers go back to {@code window.onNativeMessage}.
 */
public class JsBridge implements JsResponseSink {
    public static final String NAME = "DFBridge";
    private final WebView webView;
    private final JsHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());

    private JsBridge(WebView webView, JsHandler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    public static JsBridge attach(WebView webView, JsHandler handler) {
        JsBridge bridge = new JsBridge(webView, handler);
        if (handler instanceof AbstractJsHandler) {
            ((AbstractJsHandler) handler).dispatch(bridge);
        }
        webView.addJavascriptInterface(bridge, NAME);
        return bridge;
    }

    @JavascriptInterface
    public void postMessage(String event, String json) {
        main.post(() -> {
            JSONObject data;
            try {
                // Null, empty or malformed JSON all reach the handler as an empty object, so it
                // never sees a parse error.
                data = json == null || json.isEmpty() ? new JSONObject() : new JSONObject(json);
            } catch (JSONException e) {
                data = new JSONObject();
            }
            handler.handle(event, data);
        });
    }

    /** The page goes away: the handler resets its state. */
    public void detach() {
        webView.removeJavascriptInterface(NAME);
        handler.reset();
    }

    @Override
    public void deliver(JsMessage message) {
        // The guard makes this a no-op on a page without onNativeMessage; the message JSON is
        // inserted as an object literal.
        webView.evaluateJavascript("window.onNativeMessage && window.onNativeMessage(" + message.toJson() + ")", null);
    }
}
