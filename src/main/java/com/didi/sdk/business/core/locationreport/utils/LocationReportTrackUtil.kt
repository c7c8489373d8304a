/*
 * Counts consecutive location-upload failures and sends one tracking event each time the count
 * reaches a threshold set by a remote toggle. The companion object reads the threshold on
 * initialization and registers itself as the toggle listener. Later toggle changes then update the
 * threshold through refreshLocReportErrCountLimit. Callers report each failure with
 * trackLocReportErr and restart the run with resetLocReportErrCount. A threshold of zero or less
 * turns tracking off.
 */
package com.didi.sdk.business.core.locationreport.utils

import androidx.annotation.IntDef
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didichuxing.apollo.sdk.IToggle
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

/**
 * @Description 上报异常监控
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {
        private const val TAG = "HhLocationReportTrackUtil -> "

        /** 没有获取到位置信息 */
        const val ERR_TYPE_LOC_EMPTY = 1
        /** 上报过程中抛出了异常 */
        const val ERR_TYPE_REPORT_EXCEPTION = 2
        /** 管道连接成功，但是数据下发没有达到管道 */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3
        /** 管道未连接 */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4
        /**
         * Lint uses this IntDef to restrict annotated Int arguments to the four error constants
         * above.
         */
        @Retention(RetentionPolicy.RUNTIME)
        @IntDef(ERR_TYPE_LOC_EMPTY, ERR_TYPE_REPORT_EXCEPTION
                , ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED
                , ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED)
        annotation class LocReportErrType

        /** 坐标流上传连续失败次数 */
        private var locUploadErrCount: Int = 0
        /** 连续失败达到此次数时上报一次埋点，不大于 0 时不监控 */
        private var locUploadErrCountLimit: Int = 0

        /**
         * Runs once when the companion is first used, so a threshold is in place before any
         * tracking call.
         */
        init {
            // 从开关读取上报阈值，并监听开关变化
            val toggle = ToggleService.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(toggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            if (toggle.ninetyonejycgf()) {
                // If ninetyonecekxa() returns null, the limit falls back to 0, which disables
                // tracking just as a false ninetyonejycgf() does.
                locUploadErrCountLimit = toggle.ninetyonecekxa()?.ninetyonebdylfeoeb("loc_report_err_count_down", 0) ?: 0
            } else {
                locUploadErrCountLimit = 0
            }
            if (locUploadErrCountLimit > 0) {
                Logger2.getInstance().info("${TAG}坐标流上传异常监控已开启，每出错${locUploadErrCountLimit}次上报一次埋点")
            } else {
                Logger2.getInstance().info("${TAG}坐标流上传异常监控已禁用")
            }
        }

        /** 重置坐标流上传失败次数 */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /** 记录异常信息
         * @param errType 参考 [LocReportErrType]
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While tracking is disabled the count is not incremented and is left as it was, not
            // cleared.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                Logger2.getInstance().info("${TAG}坐标流上报异常（已连续失败${locUploadErrCount}次）")
                OmegaTracker.getInstance().trackEvent("tech_loc_report_fail", mapOf("err_type" to errType))
                locUploadErrCount = 0
            }
        }
    }
}
