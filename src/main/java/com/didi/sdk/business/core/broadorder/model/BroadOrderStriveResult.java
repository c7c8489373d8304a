/*
 * Parses a strive or status reply and turns it into a StriveOrderResultCode. The String
 * constructor and the setters build a result without any reply.
 */
package com.didi.sdk.business.core.broadorder.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * 抢单 / 查询抢单状态的结果: {"errno":0,"errmsg":"","oid":"..","strive_status":1}
 */
public class BroadOrderStriveResult {
    public int errno;
    public String errmsg;
    @SerializedName("oid")
    private String orderID;
    @SerializedName("strive_status")
    private int striveStatus;
    /**
     * Transient, so it is set only through setOrder and never from JSON.
     */
    private transient BroadOrder order;

    public BroadOrderStriveResult() {
    }

    public BroadOrderStriveResult(String orderId) {
        this.orderID = orderId;
    }

    /** null when the reply is empty or not a JSON object */
    public static BroadOrderStriveResult parse(String json) {
        // Blank text returns null here and never reaches Gson.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BroadOrderStriveResult.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    /** a server error (errno != 0) is no strive result of its own */
    public StriveOrderResultCode getStriveOrderResultCode() {
        // Example: errno 0 with strive_status 1 gives SUCCESS, errno 5 gives FAIL whatever the
        // status, and a status outside 0 to 4 also gives FAIL.
        return errno != 0 ? StriveOrderResultCode.FAIL : StriveOrderResultCode.of(striveStatus);
    }

    public void setOrder(BroadOrder order) {
        this.order = order;
    }
}
