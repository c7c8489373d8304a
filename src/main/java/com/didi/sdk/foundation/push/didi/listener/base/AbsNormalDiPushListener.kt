/*
 * Base for typed push listeners: subclasses name the frame type, an optional payload type and the
 * payload class, and implement onReceived. generateKey derives the registration key from the frame
 * type. onReceive filters by that type, decodes the body with the shared Wire instance, and calls
 * onReceived only with a non-null result. Decode exceptions are logged under the subclass's simple
 * name and the frame is dropped.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * A typed push listener: registered on the push client under its frame type, it decodes each frame's
 * body as the payload class and hands it to [onReceived]. Frames that do not decode are dropped.
 */
abstract class AbsNormalDiPushListener<T : Message> : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    abstract fun getMsgTypeEnum(): MsgType

    abstract fun getPayloadTypeEnum(): PushMessageType?

    abstract fun getPayloadMsgTypeClazz(): Class<T>

    /** Handles one decoded push. */
    abstract fun onReceived(msg: T)

    final override fun generateKey(): Long =
        PushKey.Creator.createPushMsgKey(getMsgTypeEnum().value).generateKey()

    final override fun onReceive(response: ByteArrayPushResponse) {
        // Frames of another type are ignored before any decoding work.
        if (response.msgType != getMsgTypeEnum().value) return
        val msg = runCatching { decode(response.originData) }
            .onFailure { PushLogger.error(javaClass.simpleName, "undecodable push: $it") }.getOrNull()
        msg?.let { onReceived(it) }
    }

    /**
     * Subclasses override this to unwrap an envelope first; returning null skips onReceived
     * without logging.
     */
    protected open fun decode(data: ByteArray): T? = wire.parseFrom(data, getPayloadMsgTypeClazz())

    companion object {
        protected val wire = Wire()
    }
}
