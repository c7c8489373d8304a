/*
 * NetManager reports each outcome through one of these, on the main thread when the request's
 * threadType is MAIN, else on the thread that finished the call.
 */
package com.didi.sdk.foundation.net;

/**
 * Result of one request. The body is parsed with Gson into T (T String or Object: the raw body);
 * onReceiveError gets transport, HTTP and parse errors. The first argument is the request's path.
 * Java, so that overrides may choose the nullability of their parameters.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String tag, T response);

    void onReceiveError(String tag, BaseNetResponse error);
}
