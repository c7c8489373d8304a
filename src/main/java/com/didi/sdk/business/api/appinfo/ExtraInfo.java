package com.didi.sdk.business.api.appinfo;

import java.util.HashMap;
import java.util.Map;

/** Extra host values an AppInfo hands out beside its fixed getters. */
public class ExtraInfo {
    private final Map<String, Object> values = new HashMap<>();

    public ExtraInfo put(String key, Object value) {
        values.put(key, value);
        return this;
    }
}
