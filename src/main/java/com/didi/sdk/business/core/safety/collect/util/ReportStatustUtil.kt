/*
 * Reads device states for a safety report and returns each as an Int code: the Wi-Fi, location and
 * Bluetooth toggles, the location permission grant and the Bluetooth bond state. Each function is
 * a stateless query on the app context, the location service or the system adapters. A missing
 * Wi-Fi manager or Bluetooth adapter is reported as UNKNOWN.
 */
package com.didi.sdk.business.core.safety.collect.util

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.core.safety.collect.model.type.BTBondState
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus
import com.didi.sdk.tools.utils.ktx.appContext
import com.peltelin.driver.util.NetworkUtil

internal object ReportStatustUtil {

    fun getWifiToggleStatus(): Int {
        // The safe cast turns a null or non-WifiManager service into UNKNOWN instead of throwing.
        val wifiManager =
                NetworkUtil.getSystemService(appContext.applicationContext, Context.WIFI_SERVICE) as?
                        WifiManager ?: return ToggleStatus.UNKNOWN
        return if (wifiManager.isWifiEnabled) ToggleStatus.OPEN else ToggleStatus.CLOSE
    }

    fun getLocateToggleStatus(): Int {
        // Any location mode other than LOCATION_MODE_OFF counts as OPEN, and there is no UNKNOWN
        // case.
        return if (CityLocation.getInstance().getLocationMode() == Settings.Secure.LOCATION_MODE_OFF) ToggleStatus.CLOSE else ToggleStatus.OPEN
    }

    fun getBluetoothToggleStatus(): Int {
        // A null default adapter means the device has no Bluetooth, reported as UNKNOWN.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null) {
            return ToggleStatus.UNKNOWN
        }
        return if (adapter.isEnabled) ToggleStatus.OPEN else ToggleStatus.CLOSE
    }

    fun getLocatePermsGrantStatus(): Int {
        val fineLocationGranted =
                if (ContextCompat.checkSelfPermission(
                                appContext,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                ) GrantStatus.GRANTED else GrantStatus.DENIED
        val coarseLocationGranted =
                if (ContextCompat.checkSelfPermission(
                                appContext,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                ) GrantStatus.GRANTED else GrantStatus.DENIED
        // This is a bitwise and of the two status codes, so the result follows GrantStatus's
        // numeric values.
        return fineLocationGranted and coarseLocationGranted
    }

    // 获取蓝牙绑定状态，1表示bonded，其他情况为0
    fun getBluetoothBondState(bondStateSystem: String? = null): Int {
        // Matching is exact and case-sensitive. A null value, "unbonded" and any other string all
        // yield UN_BONDED.
        return if (bondStateSystem == "bonded") {
            BTBondState.BONDED
        } else if (bondStateSystem == "unbonded") {
            BTBondState.UN_BONDED
        } else {
            BTBondState.UN_BONDED
        }
    }
}
