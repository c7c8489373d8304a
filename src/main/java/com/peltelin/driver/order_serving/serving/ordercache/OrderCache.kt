/*
 * Keeps the one order in service process-wide behind getInstance; getOrder hands it out only for a
 * matching id, and onInterceptPassed records the current order's id as passed.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import com.peltelin.driver.order_serving.serving.model.NOrderInfo

/**
 * 服务中订单缓存
 */
class OrderCache private constructor() {

    @Volatile
    var orderInfo: NOrderInfo? = null

    /** 通过了服务拦截（人脸验证）的订单 */
    @Volatile
    var interceptPassedOid: String? = null
        private set

    fun onInterceptPassed() {
        interceptPassedOid = orderInfo?.mOrderId
    }

    /**
     * A null id, or one that differs from the cached order's (such as an old id after the order
     * changed), gives null.
     */
    fun getOrder(oid: String?): NOrderInfo? = orderInfo?.takeIf { oid != null && it.mOrderId == oid }

    /**
     * 更新订单的司乘录音状态；订单不在缓存中时忽略
     */
    fun updateRecordStatus(orderId: String?, status: Int) {
        val order = getOrder(orderId) ?: return
        (order.mRecordInfo ?: NOrderInfo.RecordInfo().also { order.mRecordInfo = it }).flag = status
    }

    companion object {
        private val sInstance = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = sInstance
    }
}
