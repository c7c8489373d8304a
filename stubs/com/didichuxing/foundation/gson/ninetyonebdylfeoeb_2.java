// Stands in for the DiDi foundation Gson deserializer: reads a JSON body into the wanted type.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ninetyonebdylfeoeb_2 {
    public Object deserialize(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
