/*
 * Listens for app push messages and reports each decoded push id back to the server as arrived.
 * generateKey and the type check in onReceive both use kMsgTypeAppPushMessageReq. Matching bytes
 * are parsed as PushMsg, and its p_id is sent in a GET request together with the client token.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    companion object {

        /**
         * Fixed code placed in the state parameter of every upload.
         */
        private const val MSG_ARRIVED_PASS = 3

        /**
         * A shared decoder, created on first use and reused by every instance.
         */
        private val sWire by lazy { Wire() }

    }

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // If the payload is malformed, parseFrom throws; runCatching turns that into null, so
            // the message is skipped rather than crashing the listener.
            val msg = runCatching { sWire.parseFrom(response.originData, PushMsg::class.java) }.getOrNull()
            if (msg != null && msg.p_id != null) {
                // A message without p_id sends nothing.
                uploadPushId(msg.p_id.toString())
            }
        }
    }

    /**
     * Reports the arrived push id together with the client token to the message monitor.
     */
    private fun uploadPushId(pid: String) {
        val request = NetRequest.Builder()
                .method(NetRequestType.GET)
                .setHost(NetManager.getHost(PushConfig.getBaseUrl()))
                .setPath("/server/msgmonitor/update")
                .addParams(PushFlavorConfig.resolvePushIdUploadParams(
                        mutableMapOf("p_id" to pid,
                                "state" to MSG_ARRIVED_PASS,
                                "token" to PushClient.getClient().option.token)
                ))
                .build()
        // No callback is given, so the result of the upload is not observed here.
        NetManager.getInstance().send<BaseNetResponse>(request, null)
    }

    override fun generateKey(): Long {
        // The key comes from the same message type that onReceive checks.
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }

}
