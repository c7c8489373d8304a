/*
 * Declares an array of target message types and receives messages as UnifiedMessage carrying
 * payload type T.
 */
package com.didi.sdk.business.api.ninetyonecekxa

import com.didi.sdk.business.api.ninetyonecekxa.message.UnifiedMessage
import com.didichuxing.foundation.common.annotation.Keep

@Keep
interface DmcPushListener<T> {
    fun getTargetMsgTypes(): IntArray

    fun onReceived(dmcMsg: UnifiedMessage<T>)
}
