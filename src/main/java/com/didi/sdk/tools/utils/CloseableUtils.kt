/*
 * Closes a nullable Closeable, swallowing any Throwable, and returns the receiver.
 */
package com.didi.sdk.tools.utils

import java.io.Closeable

fun Closeable?.closeQuietly(): Closeable? {
    return this?.apply {
        try {
            close()
        } catch (t: Throwable) {
            // do nothing
        }
    }
}
