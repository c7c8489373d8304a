package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.DeviceInfoCollector

class ReportUtils {
    companion object {
        private const val hook_io_thread_msg = "tech_hook_io_thread_msg"
        private const val hook_io_thread_error = "tech_hook_io_thread_error"
        private const val tech_hook_io_thread_init_error = "tech_hook_io_thread_init_error"
        private const val tech_thread_suspend_abort_hook = "tech_thread_suspend_abort_hook"

        // reported at most once
        @JvmStatic
        fun reportHookError(type: Boolean) {
            // The flag is kept in SharedPreferences, so the once-only rule holds across restarts.
            // Without SpUtils.init this check always reads false, the flag is never stored, and
            // the event is sent on every call.
            if (SpUtils.instance.getBoolean(SpUtils.IS_REPORTED, false)) {
                return
            }
            val map = HashMap<String, Any>()
            map["allow"] = type
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_error, map)
            // Set only after trackEvent returns, so if trackEvent throws, the next call tries
            // again.
            SpUtils.instance.putBoolean(SpUtils.IS_REPORTED, true)
        }

        // reported at most once
        @JvmStatic
        fun reportInitError() {
            if (SpUtils.instance.getBoolean(SpUtils.IS_INIT_REPORTED, false)) {
                return
            }
            val map = HashMap<String, Any>()
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(tech_hook_io_thread_init_error, map)
            SpUtils.instance.putBoolean(SpUtils.IS_INIT_REPORTED, true)
        }

        /**
         * Unlike the two error reports, this and reportThreadSuspendAbortHook keep no stored flag
         * and send on every call.
         */
        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(hook_io_thread_msg, map)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(tech_thread_suspend_abort_hook, map)
        }
    }
}
