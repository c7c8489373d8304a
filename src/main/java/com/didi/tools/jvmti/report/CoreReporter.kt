/*
 * Sends events to the Omega SDK through trackEvent, either under a key the caller picks or under
 * one fixed key; the public string constants are not read in this file.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter: Reporter {

    const val JVMTI_STATE = "jvmti_state"
    const val ERROR = "error"
    const val DISABLE = "disable"
    const val ABILITY_COVERAGE_STATE = "ability_coverage_state"
    const val ENABLE = "enable"
    const val INFO = "info"
    const val ABILITY_COVERAGE_VERSION = "ability_coverage_version"
    const val ABILITY_COVERAGE_COMPRESS_SIZE = "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_CLASS_INFO = "ability_coverage_class_info"

    private const val REPORT_KEY = "tech_jvmti_apm"

    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    /**
     * Every event sent through this overload shares REPORT_KEY, so such events differ only by the
     * contents of the map.
     */
    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }
}
