/*
 * Gson fills the private fields from the JSON keys oid and record_status; a missing status stays 0
 * and a missing oid stays null, and toString prints both for logs.
 */
package com.peltelin.driver.app.third.audiorecorder.push.model;

import com.google.gson.annotations.SerializedName;

/**
 * 司乘录音状态推送（991004）的消息体
 */
public class PushRecordMsg {
    @SerializedName("oid")
    private String orderId;

    @SerializedName("record_status")
    private int recordStatus;

    public String getOrderId() {
        return orderId;
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    @Override
    public String toString() {
        return "PushRecordMsg{oid=" + orderId + ", record_status=" + recordStatus + "}";
    }
}
