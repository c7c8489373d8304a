/*
 * Fixes the decoding target for a listener family: subclasses receive kMsgTypeCdntSvrDownReq
 * messages decoded as CdntSvrDownReq, with no payload type. All three hooks are final, so
 * subclasses supply only the remaining handling required by AbsNormalDiPushListener.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

abstract class CndtDiPushListener: AbsNormalDiPushListener<CdntSvrDownReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeCdntSvrDownReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType? {
        return null
    }

    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> {
        return CdntSvrDownReq::class.java
    }

}
