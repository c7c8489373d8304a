/*
 * Declares one target message type and receives possibly null string payloads.
 */
package com.didi.sdk.business.api.ninetyonecekxa

import com.didichuxing.foundation.common.annotation.Keep

@Keep
interface CommonPushListener {
    fun getTargetMsgType(): Int

    fun onReceived(msg: String?)
}
