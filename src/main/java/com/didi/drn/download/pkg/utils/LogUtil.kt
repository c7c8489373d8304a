/*
 * Chain code reaches logging through logger, which is the DRNLog object itself.
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.util.DRNLog

/** The download chain logs through DRN's log. */
object LogUtil {
    val logger = DRNLog
}
