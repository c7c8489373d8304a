/*
 * Sends analytics events through OmegaSDK for hook errors, init errors and hook messages, each
 * tagged with the fixed SDK version string "0.1.9" and the device model from DeviceInfoCollector.
 * The two error reporters keep once-only behaviour through flags stored in SpUtils: they read the
 * flag, track the event, then set the flag. SpUtils.instance must be initialized first. Until then
 * getBoolean returns its false default and putBoolean does nothing, so those events go out on
 * every call. The two message reporters never check a flag and send on every call.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.DeviceInfoCollector

class ReportUtils {
    companion object {
        private const val EVENT_HOOK_IO_THREAD_MSG = "tech_hook_io_thread_msg"
        private const val EVENT_HOOK_IO_THREAD_ERROR = "tech_hook_io_thread_error"
        private const val EVENT_HOOK_IO_THREAD_INIT_ERROR = "tech_hook_io_thread_init_error"
        private const val EVENT_THREAD_SUSPEND_ABORT_HOOK = "tech_thread_suspend_abort_hook"

        // reported at most once
        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // The flag lives in SharedPreferences, so after it is set the event is skipped on
            // later runs too, until the key is removed or the preferences are cleared.
            if (SpUtils.instance.getBoolean(SpUtils.IS_REPORTED, false)) {
                return
            }
            val map = HashMap<String, Any>()
            map["allow"] = allow
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(EVENT_HOOK_IO_THREAD_ERROR, map)
            // The flag is written only after trackEvent returns, so if trackEvent throws, the flag
            // stays unset and the next call tries again.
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
            OmegaSDK.trackEvent(EVENT_HOOK_IO_THREAD_INIT_ERROR, map)
            // Uses a separate flag from reportHookError, so each of the two error events can be
            // sent once, independently of the other.
            SpUtils.instance.putBoolean(SpUtils.IS_INIT_REPORTED, true)
        }

        /**
         * Not deduplicated: repeated calls with the same type and msg each produce a separate
         * event.
         */
        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(EVENT_HOOK_IO_THREAD_MSG, map)
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            val map = HashMap<String, Any>()
            map["type"] = type
            map["msg"] = msg
            map["sdk_ver"] = "0.1.9"
            map["model"] = DeviceInfoCollector.getModel().toString()
            OmegaSDK.trackEvent(EVENT_THREAD_SUSPEND_ABORT_HOOK, map)
        }
    }
}
