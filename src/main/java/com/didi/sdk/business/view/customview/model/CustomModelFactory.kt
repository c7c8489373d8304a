/*
 * Picks the model class from the view type and lets Gson fill it. Strings are parsed as JSON text,
 * and other objects go through Gson's JSON tree.
 */
package com.didi.sdk.business.view.customview.model

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Turns a dialog's custom view data (a JSON string or a map-like object) into the model of its view
 * type.
 */
object CustomModelFactory {
    const val TYPE_INTERCEPT_END_OFF = 1

    private val gson = Gson()

    /** @return null for an unknown type, no data or data that doesn't parse */
    fun createModel(viewType: Int, customViewData: Any?): Any? {
        if (customViewData == null) return null
        val clazz = when (viewType) {
            TYPE_INTERCEPT_END_OFF -> InterceptCustomModel::class.java
            else -> return null
        }
        return try {
            if (customViewData is String) gson.fromJson(customViewData, clazz)
            else gson.fromJson(gson.toJsonTree(customViewData), clazz)
        } catch (e: JsonParseException) {
            null
        }
    }
}
