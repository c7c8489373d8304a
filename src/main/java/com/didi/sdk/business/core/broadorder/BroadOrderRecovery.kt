/*
 * Listens for foreground changes and, one second after the app comes to the foreground, restores
 * an order. An active serving session that is not already in progress wins: its order is
 * relaunched and then marked in the serving recorder. Otherwise a pending broad order in the
 * store's cache is restored, or posted back as a result if it has expired, but only when the top
 * activity is not alive. Background transitions are only logged.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppHelper
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.AppStateServiceProvider.ForegroundStateChangeListener
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.launcher.BroadOrderLauncher
import com.didi.sdk.tools.utils.HandlerUtils

/**
 * 抢单恢复，回到前台时优先按serving状态恢复订单，否则恢复抢单缓存
 */
class BroadOrderRecovery : ForegroundStateChangeListener {

    override fun onForegroundStateChanged(backgroundState: Int) {
        when (backgroundState) {
            // 1: 进入前台
            AppStateServiceProvider.STATE_FOREGROUND -> {
                Logger2.getInstance().info(TAG, "onAppStatChanged to ACTIVE")

                // The work is posted with a 1000 ms delay, so the serving and cache state is read
                // one second after the event, not at the moment of the foreground change.
                HandlerUtils.postDelayed({
                    val servingManager = ServingManager.getInstance()
                    // serving优先恢复
                    val servingInfo = servingManager.getServingSession().getServingInfo()
                    // This needs non-null serving info that reports serving and no serving already
                    // in progress; if any check fails, control falls to the cache path.
                    if (servingInfo != null && servingInfo.isServing() && !servingManager.isServingInProgress()) {
                        // 直接使用接单恢复
                        BroadOrderLauncher.restore(servingInfo.getOrderId())
                        servingManager.getServingRecorder().markServing(servingInfo.getOrderId())

                    } else {
                        val broadOrderStore = BroadOrderStore.getInstance()
                        // 有抢单待处理
                        if (broadOrderStore.hasPendingOrder() &&
                            !ActivityService.getInstance().isActivityAlive(AppHelper.getInstance().topActivity)
                        ) {
                            val orderInCache = broadOrderStore.getCache().getOrder()
                            // A null cached order skips the expiry check and goes to restore.
                            if (orderInCache != null && orderInCache.isExpired()) {
                                Logger2.getInstance().info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                                broadOrderStore.getCache().post(BroadOrderStriveResult(orderInCache.orderId)) // 有缓存订单但是过期了，取消一下
                            } else {
                                broadOrderStore.restore(broadOrderStore.getCache().getOrder()) // 恢复
                            }
                        }
                    }
                }, 1000)
            }
            else -> {
                Logger2.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
            }
        }
    }

    companion object {

        private const val TAG = "BroadOrderRecovery"
    }
}
