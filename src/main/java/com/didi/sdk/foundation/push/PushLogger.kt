/*
 * Thin forwarders to the Logger2 singleton, callable as statics from Java; error goes to Logger2's
 * e method.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.Logger2

/** Log lines of the push module. */
object PushLogger {
    @JvmStatic
    fun info(tag: String, msg: String) {
        Logger2.getInstance().info(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Logger2.getInstance().e(tag, msg)
    }
}
