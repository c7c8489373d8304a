/*
 * Callback that receives one string key and its string value per call.
 */
package com.didi.commoninterfacelib.callback;

public interface KeyValueCallback {
    void onPair(String key, String value);
}
