/*
 * Holds the params in one volatile slot shared across threads, where each write replaces the last.
 */
package com.kf.universal.base.track

import com.kf.universal.open.param.UniversalPayParams

/**
 * The pay params of the pay flow under way, or null; PayTracker adds them to every event.
 */
object PayParamsHolder {
    @Volatile
    var params: UniversalPayParams? = null
}
