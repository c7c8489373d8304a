/*
 * Parses a JSON string into an instance of the given class, using a new Gson for each call.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtil {

    public static <T> T fromJson(String jsonString, Class<T> classOfT) {
        return new Gson().fromJson(jsonString, classOfT);
    }
}
