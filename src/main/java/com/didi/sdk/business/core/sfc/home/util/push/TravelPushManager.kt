/*
 * Relays push messages about order cancellation, order payment and trip cancellation to in-app
 * listeners. Three push listener objects are given to PushManager when a listener registers. They
 * are withdrawn when the last one leaves, and each forwards its model to every listener in the
 * shared set. notifyTravelCancel sends a trip cancellation down the same listener path without a
 * push.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 行程类型推送管理类
 *
 */
object TravelPushManager {

    /**
     * A set view over a ConcurrentHashMap, so adds, removes and iteration may run on different
     * threads; a listener equal to one already present is stored once.
     */
    private val travelPushListeners: MutableSet<OnTravelPushListener> =
        Collections.newSetFromMap(ConcurrentHashMap<OnTravelPushListener, Boolean>())

    /**
     * 子行程取消通知
     */
    fun notifyTravelCancel(model: TravelCancelModel) {
        // Iterates a copy, so the recipients are fixed when dispatch starts even if a callback
        // registers or unregisters listeners.
        for (listener in travelPushListeners.toList()) {
            listener.onReceiveTravelCancel(model)
        }
    }

    private val orderCancelledDiPushListener = OrderCancelledDiPushListener { orderCancel ->
        for (listener in travelPushListeners.toList()) {
            listener.onReceiveOrderCancel(orderCancel)
        }
    }

    private val orderPayMsgDiPushListener = OrderPayMsgDiPushListener { orderPaid ->
        for (listener in travelPushListeners.toList()) {
            listener.onReceiveOrderPaid(orderPaid)
        }
    }

    private val travelCancelMsgDiPushListener =
        TravelCancelMsgDiPushListener { travelCancel ->
            for (listener in travelPushListeners.toList()) {
                listener.onReceiveTravelCancel(travelCancel)
            }
        }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        // The set holds at least the new listener here, so the three push listeners are passed to
        // PushManager on every call.
        if (travelPushListeners.isNotEmpty()) {
            PushManager.getInstance().register(orderCancelledDiPushListener)
            PushManager.getInstance().register(orderPayMsgDiPushListener)
            PushManager.getInstance().register(travelCancelMsgDiPushListener)
        }
    }

    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        // Push listeners are withdrawn only once no in-app listener remains.
        if (travelPushListeners.isEmpty()) {
            PushManager.getInstance().unregister(orderCancelledDiPushListener)
            PushManager.getInstance().unregister(orderPayMsgDiPushListener)
            PushManager.getInstance().unregister(travelCancelMsgDiPushListener)
        }
    }

    /**
     * Default empty bodies let implementers override only the events they handle.
     */
    interface OnTravelPushListener {
        fun onReceiveOrderCancel(model: OrderCancelModel) {}
        fun onReceiveOrderPaid(model: OrderPaidModel) {}
        fun onReceiveTravelCancel(model: TravelCancelModel) {}
    }
}
