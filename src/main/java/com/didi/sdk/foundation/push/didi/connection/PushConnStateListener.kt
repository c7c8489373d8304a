/*
 * A fun interface, so Kotlin callers can pass a lambda; Callback is a separate two-method
 * interface that carries the kick-off renewal result.
 */
package com.didi.sdk.foundation.push.didi.connection

/** Hears the push link's state: -1 disconnected, 0 connecting, 1 connected. */
fun interface PushConnStateListener {
    fun onStateChanged(state: Int)

    /** Result of re-arming the link after a kick-off. */
    interface Callback {
        fun onSuccess()
        fun onFail(code: Int)
    }
}
