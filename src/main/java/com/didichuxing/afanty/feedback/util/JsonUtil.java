/*
 * Converts nested Java maps and lists to org.json objects and arrays, and back again. Only String,
 * Integer, Long, Float and Double values, plus nested maps or lists, are copied, and every other
 * value is dropped without notice. toJsonString is the public entry and recurses through
 * toJsonObject and toJsonArray. toMap and toList walk the reverse direction with the same type
 * filter.
 */
package com.didichuxing.afanty.feedback.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Returns "" for null input or for any failure during conversion, and "{}" for an empty map,
     * so a failed conversion looks the same as null input.
     */
    public static String toJsonString(Map<String, Object> data) {
        String result = "";
        if (data == null) {
            return result;
        }

        if (data.size() == 0) {
            return "{}";
        }

        try {
            return toJsonObject(data).toString();
        } catch (Throwable t) {
            //do nothing
        }

        return result;
    }

    /**
     * Recursive copy from Map to JSONObject. A Boolean, null, Short or other unlisted value is
     * skipped, so {"a":true,"b":1} becomes {"b":1}.
     */
    private static JSONObject toJsonObject(Map<String, Object> data) {
        JSONObject jsonObject = new JSONObject();
        Iterator<String> keys = data.keySet().iterator();
        while (keys.hasNext()) {
            // Catching per entry means a failing entry is dropped on its own while the rest are
            // still copied. Examples are a non-String key that fails the implicit String cast, or
            // a NaN Double that put rejects.
            try {
                String key = keys.next();
                Object value = data.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                } else if (value instanceof Double) {
                    jsonObject.put(key, value);
                } else if (value instanceof Map) {
                    jsonObject.put(key, toJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    jsonObject.put(key, toJsonArray((List<Object>) value));
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        return jsonObject;
    }

    /**
     * Uses the same type filter as toJsonObject, so unsupported elements vanish and later indexes
     * shift: [1, true, 2] becomes [1, 2]. There is no per-element catch here, although nested maps
     * still handle their own entry failures.
     */
    private static JSONArray toJsonArray(List<Object> data) {
        JSONArray jsonArray = new JSONArray();
        Iterator<Object> iterator = data.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            if (value instanceof String) {
                jsonArray.put(value);
            } else if (value instanceof Integer) {
                jsonArray.put(value);
            } else if (value instanceof Long) {
                jsonArray.put(value);
            } else if (value instanceof Float) {
                jsonArray.put(value);
            } else if (value instanceof Double) {
                jsonArray.put(value);
            } else if (value instanceof Map) {
                jsonArray.put(toJsonObject((Map<String, Object>) value));
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List<Object>) value));
            }
        }
        return jsonArray;
    }

    /**
     * Reverse of toJsonObject: values from JSONObject.get pass the same filter, and JSONObject or
     * JSONArray values are recursed into a Map or a List. JSONObject.NULL and Boolean values are
     * dropped, and the HashMap does not keep the JSON key order.
     */
    private static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> data = new HashMap<>();

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = jsonObject.get(key);
                if (value instanceof String) {
                    data.put(key, value);
                } else if (value instanceof Integer) {
                    data.put(key, value);
                } else if (value instanceof Long) {
                    data.put(key, value);
                } else if (value instanceof Float) {
                    data.put(key, value);
                } else if (value instanceof Double) {
                    data.put(key, value);
                } else if (value instanceof JSONObject) {
                    data.put(key, toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    data.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        return data;
    }

    /**
     * Reverse of toJsonArray into a LinkedList, reading by index from 0 to length-1. A skipped
     * element shortens the list, so later positions move down by one.
     */
    private static List<Object> toList(JSONArray jsonArray) {
        List<Object> data = new LinkedList<>();

        int length = jsonArray.length();
        for (int index = 0; index < length; index++) {
            try {
                Object value = jsonArray.get(index);
                if (value instanceof String) {
                    data.add(value);
                } else if (value instanceof Integer) {
                    data.add(value);
                } else if (value instanceof Long) {
                    data.add(value);
                } else if (value instanceof Float) {
                    data.add(value);
                } else if (value instanceof Double) {
                    data.add(value);
                } else if (value instanceof JSONObject) {
                    data.add(toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    data.add(toList((JSONArray) value));
                }
            } catch (Exception e) {
                //do nothing
            }
        }

        return data;
    }
}
