package com.didi.sdk.business.core.safety.collect.model

import com.didi.sdk.business.core.safety.collect.model.type.BTBondState
import com.didi.sdk.business.core.safety.collect.model.type.CollectType
import com.didi.sdk.business.core.safety.collect.model.type.GrantStatus
import com.didi.sdk.business.core.safety.collect.model.type.ToggleStatus
import com.didi.sdk.business.core.safety.collect.model.type.UserType
import com.google.gson.annotations.SerializedName

/** One safety-collect report: the devices one scan found, with the device's switch and permission states. */
data class ReportMsg(
    @SerializedName("back_params") val backParams: String,
    @CollectType @SerializedName("collect_type") val collectType: Int,
    @SerializedName("devices") val devices: List<Device>,
    @SerializedName("timeout") val timeout: Boolean,
    @ToggleStatus @SerializedName("wifi_toggle") val wifiToggle: Int,
    @ToggleStatus @SerializedName("bt_toggle") val btToggle: Int,
    @ToggleStatus @SerializedName("locate_toggle") val locateToggle: Int,
    @GrantStatus @SerializedName("locate_perms") val locatePerms: Int,
    @UserType @SerializedName("user_type") val userType: Int = UserType.DRIVER,
    @SerializedName("collect_time") val collectTime: Long = System.currentTimeMillis()
) {
    /** A Bluetooth device or Wi-Fi access point seen by the scan. */
    data class Device(
        @SerializedName("name") val name: String?,
        @SerializedName("mac") val mac: String?,
        @SerializedName("rssi") val rssi: Int,
        @BTBondState @SerializedName("bond_state") val bondState: Int? = null
    )
}
