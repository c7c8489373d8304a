/*
 * Builds a new JSON object from a source's entries plus one extra entry, a null source counting as
 * empty, and converts JSON to text with null passing through.
 */
package com.didi.sdk.foundation.hybrid.ninetyonejycgf

import org.json.JSONObject

class JsonUtil {

    companion object {
        /**
         * Returns a copy of [src] with the [extras] entry added, or null if building it fails.
         */
        @JvmStatic
        fun copyFrom(src: JSONObject?, extras: Pair<String, Any?>): JSONObject? {
            return runCatching {
                val newJson = JSONObject()
                if (src != null) {
                    val keys = src.keys()
                    while (keys?.hasNext() == true) {
                        val key = keys.next()
                        newJson.put(key, src.opt(key))
                    }
                }
                // Put last, so it overrides a source key of the same name; a null value removes
                // that key instead.
                newJson.put(extras.first, extras.second)
                newJson
            }.getOrNull()
        }

        @JvmStatic
        fun toJsonString(json: JSONObject?): String? {
            return json?.toString()
        }
    }
}
