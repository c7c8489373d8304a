/*
 * Holds compile-time constants for the hybrid web layer: switch values, URL and parameter keys,
 * error codes, event names, cache limits and source codes. Each one is a const val in an object,
 * so it is inlined where it is used, and changing a value means the code that uses it must be
 * recompiled.
 */
package com.didi.onehybrid.business

object FusionConstants {

    /**
     * Switches come as strings here and as ints below, so compare against a value of the same
     * type.
     */
    const val DISABLED_VALUE = "0"

    const val ENABLED_STRING = "1"

    /**
     * 1 shl 0 is just 1, the mask for the lowest bit.
     */
    const val ENABLED_FLAG_VALUE = 1 shl 0

    const val ACTIVE = 1


    const val PATH_KEY = "path"

    const val URL_PARAM_NAME = "param"

    const val URL_SENSITIVE_PARAM_KEY = "fusion_url_sensitive_param"


    const val PARAM_KEY_NAME = "param_key"

    const val PARAM_VALUE_NAME = "param_value"


    /**
     * Error codes are strings, so compare them by text rather than as numbers.
     */
    const val ERROR_CODE_INVALID_ARGUMENTS = "400"

    const val ERROR_CODE_NO_INTERFACE = "401"

    const val ERROR_CODE_CALLBACK = "403"

    const val ERROR_CODE_NO_MODULE = "402"


    const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"


    const val WHITE_CHECKER_KEY = "whiteChecker"

    const val VERSION_CODE: Int = 202206

    const val SAMPLE_RATE = 0.1F

    const val TRACE_ID_LENGTH: Int = 11

    const val FROM_KEY = "from"

    const val OFFLINE = "offline"

    const val CACHE_VALUE = "cache"


    /**
     * Both defaults are zero, so they mean "unset" only where a real value can never be zero.
     */
    const val DEFAULT_SIZE_MULTIPLIER: Float = 0F

    const val DEFAULT_INT_VALUE: Int = 0


    const val FUSION_SOURCE_KEY: String = "fusion_source"

    /**
     * Net, cache and offline are single distinct bits (1, 2, 4), so they can be tested with a
     * bitwise and.
     */
    const val SOURCE_NET_CODE: Int = 1

    const val SOURCE_CACHE_CODE: Int = 1 shl 1

    const val SOURCE_OFFLINE_CODE: Int = 1 shl 2

    const val SOURCE_HTTP_CODE: Int = 3

    const val SOURCE_OTHER_CODE: Int = 2

    const val NET_SOURCE_NAME: String = "net"

    // Script that publishes page load metrics on window.FKMetrics; filled in with String.format
    const val METRICS_SCRIPT_TEMPLATE = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"


    /**
     * The Long literals keep the product in Long: 1024 * 1024 * 150 = 157,286,400 bytes, which is
     * 150 MiB.
     */
    const val MAX_DIR_LEN: Long = 1024L * 1024L * 150L

    const val FUSION_CACHE_NAME: String = "fusioncache"

    const val MAX_RETRY_COUNT: Int = 5


    const val WEB_ASSEMBLER_NAME: String = "webAssembler"

    const val WEB_DELEGATE_NAME: String = "webDelegate"


    const val SDK_NAME_VERSION = "FusionKit/2.0.0"

    const val SENSITIVE_PARAM_MONITOR_EVENT = "tech_sensitive_param_monitor"

    const val FUSION_WEB_PERFORMANCE_EVENT: String = "tech_fusion_web_performace"

    const val OMEGA_EVENT_CODE = 10023

    const val DEBUG_MONITOR_ENABLE_KEY = "webview_debug_monitor_enable"


    const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
    const val FUSION_OFFLINE_EVENT = "fusion_offline_event"
}
