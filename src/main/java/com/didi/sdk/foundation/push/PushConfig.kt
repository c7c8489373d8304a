/*
 * Push host from the config manager, or an empty string when the config or its pushHost is null.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.push.PushConfigManager

/** The push module's view of the configured push host. */
object PushConfig {
    @JvmStatic
    fun getBaseUrl(): String = PushConfigManager.getInstance().config?.pushHost ?: ""
}
