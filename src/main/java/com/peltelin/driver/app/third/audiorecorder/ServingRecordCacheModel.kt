/*
 * Serializable cache entry for the matched or in-service order and its prolonged recording
 * duration. Both fields are volatile, so a write on one thread is seen by readers on others. Each
 * update overwrites the cached value and returns whether it changed.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.io.Serializable

/**
 * 司乘录音，接口缓存文件信息
 */
class ServingRecordCacheModel(orderInfo: NOrderInfo, prolongedDuration: Long) : Serializable {

    // 匹配或服务中订单信息
    @Volatile
    var orderInfo: NOrderInfo = orderInfo

    // 延长录音时长
    @Volatile
    var prolongedDuration: Long = prolongedDuration

    // 更新司乘录音状态信息
    fun updateRecordOrderInfo(info: NOrderInfo): Boolean {
        // The change is judged before any copying, so the old cached record state is compared with
        // the incoming one.
        val change = orderInfo.getRecordState() != info.getRecordState()
        // If the cached order has no record info, it takes the new one's.
        if (orderInfo.mRecordInfo == null) orderInfo.mRecordInfo = info.mRecordInfo
        else orderInfo.mRecordInfo?.flag = info.mRecordInfo?.flag
        // Status is copied even when the record state is unchanged, and it never affects the
        // returned flag.
        orderInfo.mStatus = info.mStatus
        return change
    }

    // 更新延长录音时长
    fun updateDuration(duration: Long): Boolean {
        // For example, cached 60 with new 60 returns false, and cached 60 with new 120 returns
        // true; the new value is stored either way.
        val change = prolongedDuration != duration
        prolongedDuration = duration
        return change
    }
}
