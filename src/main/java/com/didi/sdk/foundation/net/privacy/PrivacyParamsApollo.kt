/*
 * Holds three integer switches read from the kfdriver_privacy_remove_params toggle config and
 * exposes them as booleans for the privacy-removal code. Initialization registers a change
 * listener and then applies the toggle returned by that call. This fills the fields before any
 * getter can run, and every later toggle update overwrites all three together.
 */
package com.didi.sdk.foundation.net.privacy

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleService
import com.didichuxing.apollo.sdk.Toggle

/**
 * <p>Title: PrivacyParamsApollo</p >
 * <p>Description: 隐私参数移除Apollo开关控制</p >
 */
internal object PrivacyParamsApollo {

    private const val TAG = "PrivacyParamsApollo"

    // 旧版本参数移除开关
    private var allowOldPrivacyParamRemove = 0

    // 旧版本Header移除开关
    private var allowOldPrivacyHeaderRemove = 0

    // 新版本隐私配置开关
    private var allowNewPrivacy = 0

    init {
        // 监听Toggle变更
        val toggle = ToggleService
            .getInstance()
            .getToggle("kfdriver_privacy_remove_params") { newToggle ->
                refreshConfig(newToggle)
            }
        // 初次把值
        refreshConfig(toggle)
    }

    /**
     * Keys missing from the config fall back to 0, which every getter reads as disabled.
     */
    private fun refreshConfig(toggle: Toggle) {
        allowOldPrivacyParamRemove = toggle.config.getInt(
            "allow_old_privacy_param_remove", 0
        )
        allowOldPrivacyHeaderRemove = toggle.config.getInt(
            "allow_old_privacy_header_remove", 0
        )
        allowNewPrivacy = toggle.config.getInt(
            "allow_new_privacy", 0
        )
        Logger2.getInstance().info(
            TAG,
            "privacy params remove apollo: allow_old_privacy_param_remove=$allowOldPrivacyParamRemove" +
                    ", allow_old_privacy_header_remove=$allowOldPrivacyHeaderRemove" +
                    ", allow_new_privacy=$allowNewPrivacy"
        )
    }

    fun getAllowOldPrivacyParamRemove(): Boolean {
        // Only exactly 1 counts as enabled; for example, a config value of 2 or -1 yields false.
        return allowOldPrivacyParamRemove == 1
    }

    fun getAllowOldPrivacyHeaderRemove(): Boolean {
        return allowOldPrivacyHeaderRemove == 1
    }

    /**
     * 获取新版本配置开关状态
     * @return true-开关已开启，false-开关已关闭
     */
    fun isAllowNewPrivacy(): Boolean {
        return allowNewPrivacy == 1
    }

}
