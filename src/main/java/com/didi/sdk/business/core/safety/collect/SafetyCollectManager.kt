package com.didi.sdk.business.core.safety.collect

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.safety.collect.core.upload.UploadDeviceMsgManager
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.push.SafetyCollectDmcDiPushListener
import com.didi.sdk.business.core.safety.collect.util.ReportStatustUtil
import com.didi.sdk.business.core.safety.collect.util.SafetyCollectOmegaUtil
import com.didi.sdk.business.core.safety.collect.util.SafetyConstants
import com.didi.sdk.tools.utils.ktx.appContext
import com.peltelin.driver.util.NetworkUtil

/**
 * Safety collection: on the server's push command, scans nearby Bluetooth devices and Wi-Fi access
 * points (at most 20 of each) and uploads one report per kind with the device's switch and
 * permission states. A scan that has not finished after [TIMEOUT_SECOND] is reported with what it
 * found, and the timeout is tracked.
 */
object SafetyCollectManager {
    private const val TAG = "SafetyCollect"
    const val TIMEOUT_SECOND = 15L
    private val handler = Handler(Looper.getMainLooper())
    private val pushListener = SafetyCollectDmcDiPushListener()

    /** Registers the collect command's push listener (DMC type 991006); called at start. */
    @JvmStatic
    fun init() {
        PushManager.getInstance().register(pushListener)
    }

    fun startCollect(backParams: String) {
        handler.post {
            BluetoothScan(backParams).start()
            WifiScan(backParams).start()
        }
    }

    private abstract class Scan(
        val backParams: String, @CollectType val type: Int, val max: Int, vararg actions: String
    ) : BroadcastReceiver() {
        private val filter = IntentFilter().apply { actions.forEach { addAction(it) } }
        private val devices = LinkedHashMap<String?, ReportMsg.Device>()
        private val timeout = Runnable {
            SafetyCollectOmegaUtil.hh_safety_collect_timeout_bt(type, TIMEOUT_SECOND)
            finish(true)
        }
        private var done = false

        /** Starts the scan; false when it can't run (no adapter, switched off, not permitted). */
        abstract fun begin(): Boolean

        open fun end() {}

        fun start() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) appContext.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
            else appContext.registerReceiver(this, filter)
            handler.postDelayed(timeout, TIMEOUT_SECOND * 1000)
            if (!runCatching { begin() }.getOrDefault(false)) finish(false)
        }

        fun add(device: ReportMsg.Device) {
            if (devices.size < max || devices.containsKey(device.mac)) devices[device.mac] = device
        }

        fun finish(timedOut: Boolean) {
            if (done) return
            done = true
            handler.removeCallbacks(timeout)
            appContext.unregisterReceiver(this)
            runCatching { end() }
            Logger2.getInstance().info(TAG, "collect type $type done, ${devices.size} found, timeout=$timedOut")
            UploadDeviceMsgManager.upload("collect_type=$type", ReportMsg(backParams, type, devices.values.toList(),
                timedOut, ReportStatustUtil.getWifiToggleStatus(), ReportStatustUtil.getBluetoothToggleStatus(),
                ReportStatustUtil.getLocateToggleStatus(), ReportStatustUtil.getLocatePermsGrantStatus()))
        }
    }

    private class BluetoothScan(backParams: String) : Scan(backParams, CollectType.BLUETOOTH,
        SafetyConstants.BT_COLLECT_MAX_COUNT, BluetoothDevice.ACTION_FOUND, BluetoothAdapter.ACTION_DISCOVERY_FINISHED) {
        private val adapter = BluetoothAdapter.getDefaultAdapter()

        override fun begin() = adapter?.isEnabled == true && adapter.startDiscovery()

        override fun end() {
            adapter?.cancelDiscovery()
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_DISCOVERY_FINISHED) return finish(false)
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            add(ReportMsg.Device(runCatching { device.name }.getOrNull(), device.address,
                intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE).toInt(),
                ReportStatustUtil.getBluetoothBondState(
                    if (runCatching { device.bondState }.getOrNull() == BluetoothDevice.BOND_BONDED) "bonded" else "unbonded")))
        }
    }

    private class WifiScan(backParams: String) : Scan(backParams, CollectType.WIFI,
        SafetyConstants.WIFI_COLLECT_MAX_COUNT, WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
        private val wifi = NetworkUtil.getSystemService(appContext, Context.WIFI_SERVICE) as? WifiManager

        @Suppress("DEPRECATION")
        override fun begin() = wifi?.startScan() == true

        override fun onReceive(context: Context, intent: Intent) {
            runCatching { wifi?.scanResults }.getOrNull()?.forEach { add(ReportMsg.Device(it.SSID, it.BSSID, it.level)) }
            finish(false)
        }
    }
}
