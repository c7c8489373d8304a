package com.didi.sdk.audiorecorder.model;

/**
 * Stand-in for the recorder SDK's record result: one finished record file of an order.
 */
public class RecordResult {
    public final String recordId;
    public final String orderId;
    public final String filePath;
    public final long fileSize;
    public final long duration;
    public final long startTime;
    public final long endTime;

    public RecordResult(String recordId, String orderId, String filePath, long fileSize, long duration,
                        long startTime, long endTime) {
        this.recordId = recordId;
        this.orderId = orderId;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "RecordResult{" + recordId + ", order=" + orderId + ", " + filePath + ", " + fileSize + "B, "
                + duration + "ms}";
    }
}
