/*
 * Receives app-push frames from PushClient, decodes each one and fans it out to listeners kept per
 * message type. Construction registers the instance with PushClient, and the instance is created
 * lazily, so reception begins at the first getInstance. Common listeners get the raw text before
 * any DMC decoding is tried.
 */
package com.didi.sdk.business.api.push

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ninetyonecekxa.CommonPushListener
import com.didi.sdk.business.api.ninetyonecekxa.DmcPushListener
import com.didi.sdk.business.api.ninetyonecekxa.message.UnifiedMessage
import com.didi.sdk.foundation.protobuf.UnifyReq
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.DidiPushConnection
import com.didi.sdk.foundation.push.didi.PushConnService
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Wire
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Dispatcher of app pushes: listeners register by message type; each app-push frame (a PushMsg) goes
 * to the listeners of its type. Common listeners get the payload as text; DMC listeners get a
 * UnifiedMessage built from the payload (a UnifyReq, or a bare JSON object). Registering a listener
 * twice keeps one entry.
 */
class PushManager private constructor() : PushKey, PushReceiveListener<ByteArrayPushResponse> {

    /**
     * Maps a message type to its listeners. Each set is a concurrent key set, so a listener
     * appears once per type, and a set emptied by unregister stays in the map.
     */
    private val commonListeners = ConcurrentHashMap<Int, MutableSet<CommonPushListener>>()
    private val dmcListeners = ConcurrentHashMap<Int, MutableSet<DmcPushListener<*>>>()
    private val wire = Wire()

    init {
        // The instance serves as both the key, which selects app-push frames, and the receiver.
        PushClient.getClient().registerMessageListener(this, this)
    }

    /** Opens the push link and starts its foreground service. */
    fun start(context: Context) {
        DidiPushConnection.start()
        // ContextCompat uses startForegroundService on API 26 and later, and startService before
        // that.
        ContextCompat.startForegroundService(context, Intent(context, PushConnService::class.java))
    }

    fun register(listener: CommonPushListener) {
        listenersOf(commonListeners, listener.getTargetMsgType()).add(listener)
    }

    fun unregister(listener: CommonPushListener) {
        commonListeners[listener.getTargetMsgType()]?.remove(listener)
    }

    fun register(listener: DmcPushListener<*>) {
        listener.getTargetMsgTypes().forEach { listenersOf(dmcListeners, it).add(listener) }
    }

    fun unregister(listener: DmcPushListener<*>) {
        listener.getTargetMsgTypes().forEach { dmcListeners[it]?.remove(listener) }
    }

    override fun generateKey(): Long =
        PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()

    override fun onReceive(response: ByteArrayPushResponse) {
        // A frame that fails to parse, or that lacks a type or a payload, is dropped without
        // notice.
        val msg = runCatching { wire.parseFrom(response.originData, PushMsg::class.java) }.getOrNull()
        val type = msg?.type ?: return
        val payload = msg.payload?.toByteArray() ?: return
        commonListeners[type]?.forEach { it.onReceived(String(payload, Charsets.UTF_8)) }
        // DMC decoding is skipped when the type has no DMC listener, including a set emptied by
        // unregister.
        val dmc = dmcListeners[type]?.takeIf { it.isNotEmpty() } ?: return
        // A payload whose text starts with a brace after leading whitespace is taken as JSON;
        // anything else is parsed as a UnifyReq.
        val json = String(payload, Charsets.UTF_8).takeIf { it.trimStart().startsWith("{") }
        val req = if (json == null) runCatching { wire.parseFrom(payload, UnifyReq::class.java) }.getOrNull() else null
        if (json == null && req == null) {
            PushLogger.error(TAG, "undecodable dmc push, type = $type")
            return
        }
        // Decoding happens once above, but each listener still gets its own UnifiedMessage,
        // because the message is built with the listener and its type T.
        dmc.forEach { dispatch(it, req, json) }
    }

    private fun <T> dispatch(listener: DmcPushListener<T>, req: UnifyReq?, json: String?) {
        // A failure for one listener skips only that listener; the others are still called.
        val message = try {
            if (req != null) UnifiedMessage(req, listener) else UnifiedMessage(JSONObject(json!!), listener)
        } catch (e: Exception) {
            // A body that does not fit the listener's type is not handed to that listener.
            PushLogger.error(TAG, "dmc push not delivered to $listener: $e")
            return
        }
        if (message.body == null) {
            PushLogger.error(TAG, "dmc push without a body not delivered to $listener")
            return
        }
        listener.onReceived(message)
    }

    /**
     * Kotlin's getOrPut on a ConcurrentMap stores a new set only if the key is still absent, so
     * two threads registering a new type end up sharing one set.
     */
    private fun <L> listenersOf(map: ConcurrentHashMap<Int, MutableSet<L>>, type: Int): MutableSet<L> =
        map.getOrPut(type) { Collections.newSetFromMap(ConcurrentHashMap()) }

    companion object {
        private const val TAG = "PushManager -> "
        private val sInstance by lazy { PushManager() }

        @JvmStatic
        fun getInstance(): PushManager = sInstance
    }
}
