package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/**
 * 服务中订单信息
 */
public class NOrderInfo implements Serializable {

    public String mOrderId;

    // 订单状态
    public int mStatus;

    // 司乘录音信息
    public RecordInfo mRecordInfo;

    /**
     * 司乘录音状态（录音标记），没有录音信息时为 0
     */
    public int getRecordState() {
        return mRecordInfo == null || mRecordInfo.flag == null ? 0 : mRecordInfo.flag;
    }

    public static class RecordInfo implements Serializable {
        public Integer flag;
    }
}
