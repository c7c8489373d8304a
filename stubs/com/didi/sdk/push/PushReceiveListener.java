package com.didi.sdk.push;

/**
 * Stands in for the DiDi push SDK's message listener: gets each frame whose key it was registered
 * under (or, for a listener that is also a {@link PushKey}, its own key).
 */
public interface PushReceiveListener<T> {
    void onReceive(T response);
}
