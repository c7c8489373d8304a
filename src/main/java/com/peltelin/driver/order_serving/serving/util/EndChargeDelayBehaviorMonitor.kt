/*
 * Watches one order whose driver is near the destination and decides whether the driver lingers
 * there or drives away without ending the charge, broadcasting a behavior code when either
 * happens. newInstance applies the toggle, distance and one-per-order checks and builds a monitor.
 * start registers for order and logout broadcasts, creates two detectors and polls the last known
 * location every three seconds, feeding each detector the distance to the destination. A matching
 * end, cancel, status or logout broadcast stops polling and unregisters the receiver. A
 * process-wide set of order ids keeps a second monitor from being created for the same order.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.DistanceUtils
import com.didi.sdk.tools.utils.TaskScheduler
import com.peltelin.driver.DriverExtraConfigKeys
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.util.AppConstants
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 司机到终点的情况下长时间偏离终点或者长时间在终点附近未点击结束收费的行为监控
 */
class EndChargeDelayBehaviorMonitor(
    /**
     * 监控的目标订单
     */
    private val orderIdToMonitor: String,
    private val destLng: Double,
    private val destLat: Double,
    private val distanceDetectThreshold: Int,
    private val detectDurationInMillis: Int // 检测行为的持续时长
) : BroadcastReceiver() {
    companion object {
        private const val TAG = "EndChargeDelayBehaviorMonitor"
        /**
         * Default for the experiment param distance_a; newInstance returns null when the passed
         * distance exceeds it.
         */
        private const val DISTANCE_DETECT_THRESHOLD = 200
        /**
         * Default stay time in seconds; newInstance multiplies it by 1000, so 180 becomes 180000
         * ms.
         */
        private const val DETECT_DURATION = 3 * 60
        /**
         * Default for distance_b, the radius both detectors use and the cutoff for the driver's
         * position when the monitor is created.
         */
        private const val DISTANCE_THRESHOLD = 200

        /**
         * Serves as both the initial delay and the period of the polling task.
         */
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L
        const val BEHAVIOR_NONE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 3

        const val EXTRA_KEY_BEHAVIOR = "behavior"
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"

        /**
         * Returns null unless the order supports monitoring, the policy toggle allows it, distance
         * is within distance_a, the driver's last location (if any) is closer than distance_b, and
         * the order is not already cached. With defaults, a distance of 250 exceeds 200 and gives
         * null, while a distance of 150 with the driver 180 m from the destination passes.
         */
        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.supportsEndChargeMonitor()) {
                return null
            }
            val policyToggle = ToggleService.getInstance()
                    .getToggle(DriverExtraConfigKeys.GOING_ENDCHARGE_POLICY)
            if (!policyToggle.allow()) {
                return null
            }
            if (distance > (policyToggle.getExperiment()?.getParam("distance_a", DISTANCE_DETECT_THRESHOLD) ?:
                            DISTANCE_DETECT_THRESHOLD)) {
                return null
            }
            val distanceDetectThreshold = policyToggle.getExperiment()?.getParam("distance_b", DISTANCE_THRESHOLD) ?:
                    DISTANCE_THRESHOLD
            val detectDurationToShowDialog = policyToggle.getExperiment()?.getParam("stay_x", DETECT_DURATION) ?:
                    DETECT_DURATION
            val driverLoc = CityLocation.getInstance().getLastLocation()
            // With no known location this check is skipped and the monitor can still be created.
            if (driverLoc != null) {
                val driverDistToDest = DistanceUtils.getDistance(order.mToLat, order.mToLng,
                        driverLoc.latitude, driverLoc.longitude).toLong()
                if (driverDistToDest >= distanceDetectThreshold) {
                    return null
                }
            }
            Logger2.getInstance()
                    .info(TAG, "开启监控")
            // The id is added only after every other check passes, so an order rejected earlier
            // can be tried again later.
            if (monitorOrderCache.contains(order.mOrderId)) {
                return null
            }
            monitorOrderCache.add(order.mOrderId)
            return EndChargeDelayBehaviorMonitor(
                    orderIdToMonitor = order.mOrderId,
                    destLng = order.mToLng,
                    destLat = order.mToLat,
                    distanceDetectThreshold = distanceDetectThreshold,
                    detectDurationInMillis = detectDurationToShowDialog * 1000
            )
        }

        /**
         * A concurrent-map-backed set, so calls from different threads share one view of which
         * orders are monitored.
         */
        private val monitorOrderCache = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    }

    /**
     * Guards start against a second registration and stop against a second unregister.
     */
    private var started = false
    private var futureTask: ScheduledFuture<*>? = null
    private val detectors by lazy { mutableListOf<Detector>() }

    fun start() {
        if (started) {
            return
        }
        BroadcastUtils.registerReceiver(this,
                "action_end_charge_success",
                "action_order_status_changed",
                "action_order_canceled_by_driver",
                "action_order_cancel_by_passenger",
                "action_order_serving_activity_finished",
                "didi.intent.action.loginOut_success")
        started = true
        // Each detector keeps its own finished flag, so once one reports or gives up it ignores
        // later distances while the other keeps running.
        detectors.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
        detectors.add(StayAwayFromDestDetector(distanceDetectThreshold))
        // A tick with no last location does nothing. The task keeps ticking until stop cancels it.
        futureTask = TaskScheduler.schedule({
            val driverLocation = CityLocation.getInstance().getLastLocation()
            if (driverLocation != null) {
                Logger2.getInstance()
                        .info(TAG, "目的地经纬度——lat：$destLat  lng：$destLng 司机经纬度——lat：" +
                                "${driverLocation.latitude}  lng：${driverLocation.longitude}")
                val driverDistToDest = DistanceUtils.getDistance(destLat, destLng,
                        driverLocation.latitude, driverLocation.longitude).toLong()
                detectors.forEach {
                    it.detect(driverDistToDest)
                }
            }
        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {
        if (started) {
            started = false
            // Passing true allows a tick that is already running to be interrupted.
            futureTask?.cancel(true)
            BroadcastUtils.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "action_order_status_changed" -> {
                val orderId = intent.getStringExtra("parameter_order_change_oid")
                if (this.orderIdToMonitor == orderId) {
                    val status = intent.getIntExtra("parameter_order_change_status", 12)
                    // Status 4 keeps the monitor alive. Any other status for this order stops it,
                    // including the default 12 used when the extra is missing.
                    if (4 != status) {
                        stop()
                    }
                }
            }

            "didi.intent.action.loginOut_success", "action_order_serving_activity_finished" -> stop()

            "action_end_charge_success", "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                // For these actions, a broadcast without an order id is ignored.
                val orderId = intent.getStringExtra(AppConstants.PARAM_OID)
                if (null != orderId && orderId == this.orderIdToMonitor) {
                    stop()
                }
            }
        }
    }

    /**
     * A subclass returns true from performDetect to end detection, after which detect does nothing
     * for that instance.
     */
    private abstract class Detector {
        private var finished = false

        fun detect(currentDistance: Long) {
            if (!finished) {
                finished = performDetect(currentDistance)
            }
        }

        /**
         * @return 探测结束
         */
        protected abstract fun performDetect(currentDistance: Long): Boolean

        /**
         * Sends the timeout action with the behavior code stored under EXTRA_KEY_BEHAVIOR.
         */
        protected fun notifyBehaviorDetected(behavior: Int) {
            BroadcastUtils.sendBroadcast(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, { intent ->
                intent.putExtra(EXTRA_KEY_BEHAVIOR, behavior)
                intent
            })
        }
    }

    /**
     * 检测司机长时间出现在终点周围的行为
     */
    private class StayAroundDestDetector(private val detectDuration: Int, threshold: Int) : Detector() {
        /**
         * The deadline is fixed when start builds the detector, so the stay time counts from
         * start, not from the first close reading. With a 180000 ms duration, a report can come on
         * the first tick after three minutes.
         */
        private val detectEndTimePoint = SystemClock.elapsedRealtime() + detectDuration
        private val distanceThreshold = threshold

        override fun performDetect(currentDistance: Long): Boolean {
            // 远离目的地
            if (currentDistance > distanceThreshold) {
                return true
            }
            // 离目的地小于 [distanceThreshold] 距离，且持续时长超过阈值 [detectDurationInMillis]
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }
            return false
        }
    }

    /**
     * 检测司机远离终点仍未结束收费的行为
     */
    private class StayAwayFromDestDetector(threshold: Int) : Detector() {
        private val distanceThreshold = threshold

        override fun performDetect(currentDistance: Long): Boolean {
            // A reading within the radius, including exactly at the threshold, keeps waiting. The
            // first reading beyond it reports once and finishes. With a threshold of 200, a
            // distance of 200 waits and 201 reports.
            if (currentDistance <= distanceThreshold) {
                return false
            }
            notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
            return true
        }
    }
}
