/*
 * Notified when push starts, with a flag telling whether it is offline.
 */
package com.didi.sdk.business.api.ninetyonecekxa

import com.didichuxing.foundation.common.annotation.Keep

@Keep
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
