/*
 * Holds a serving order's status, destination and recording info, with helpers that derive the
 * record state and status checks from them.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.api.serving.constants.ServingStatus;

import java.io.Serializable;

/**
 * 服务中订单信息
 */
public class NOrderInfo implements Serializable {

    public String mOrderId;

    // 订单状态
    public int mStatus;

    // 终点经纬度
    public double mToLat;
    public double mToLng;

    // 司乘录音信息
    public RecordInfo mRecordInfo;

    /**
     * 司乘录音状态（录音标记），没有录音信息时为 0
     */
    public int getRecordState() {
        // A null RecordInfo or a null flag both give 0, so the Integer is never unboxed from null.
        return mRecordInfo == null || mRecordInfo.flag == null ? 0 : mRecordInfo.flag;
    }

    /**
     * 可申请到达起点：司机已接单、正赶往起点
     */
    public boolean canApplyArrived() {
        return mStatus == ServingStatus.CODE_1;
    }

    /**
     * 可监控结束收费：行程中（状态 4）且有终点
     */
    public boolean supportsEndChargeMonitor() {
        // A destination at 0,0 counts as none: status 4 with lat 0 and lng 0 gives false, while
        // lat 0 with lng 114 gives true.
        return mStatus == ServingStatus.CODE_4 && (mToLat != 0 || mToLng != 0);
    }

    public static class RecordInfo implements Serializable {
        public Integer flag;
    }
}
