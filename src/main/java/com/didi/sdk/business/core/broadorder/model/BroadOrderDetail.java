/*
 * Reads the fields that fetchOrderData checks from a detail reply and keeps the reply text itself
 * in json. json is transient, so Gson neither sets nor writes it.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * 播单详情, fetched by BroadOrderService.fetchOrderData: {"errno":0,"errmsg":"","oid":"..",...}
 */
public class BroadOrderDetail {
    public int errno;
    public String errmsg;
    @SerializedName("oid")
    public String orderId;
    /** the reply as the server sent it */
    public transient String json;

    /** null when the reply is no JSON object */
    public static BroadOrderDetail parse(String json) {
        try {
            // Gson returns null for a null or empty reply, and then parse returns null.
            BroadOrderDetail detail = new Gson().fromJson(json, BroadOrderDetail.class);
            if (detail != null) {
                detail.json = json;
            }
            return detail;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
