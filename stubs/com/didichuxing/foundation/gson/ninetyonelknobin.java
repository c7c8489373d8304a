// Stands in for the DiDi foundation Gson serializer: writes a request body as JSON.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ninetyonelknobin {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public RequestBody serialize(Object value) {
        return RequestBody.create(JSON, new Gson().toJson(value));
    }
}
