/*
 * The Builder collects the fields in mutable maps, and the constructor copies them, so later
 * Builder changes never reach a built request. The params copy starts from the common params and
 * then adds the request's own, so common keys come first. On a shared key the request's own value
 * wins. Example: common {a=1, b=2} plus own {b=3} gives {a=1, b=3}.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One request: host (null: the default host), path (api name or operation), params (common params
 * first, then the request's own), method (POST unless set) and the thread its callback runs on
 * (MAIN unless set).
 */
class NetRequest(b: Builder) {
    val host: String? = b.host
    val path: String = b.path
    val method: NetRequestType = b.method
    val threadType: ThreadType = b.threadType
    val params: Map<String, Any?> = LinkedHashMap(b.commonParams).apply { putAll(b.params) }

    class Builder {
        internal var host: String? = null
        internal var path = ""
        internal var method = NetRequestType.POST
        internal var threadType = ThreadType.MAIN
        internal val params = LinkedHashMap<String, Any?>()
        internal val commonParams = LinkedHashMap<String, Any?>()

        fun setHost(host: String?) = apply { this.host = host }
        fun setPath(path: String) = apply { this.path = path }
        fun method(type: NetRequestType) = apply { method = type }
        fun threadType(type: ThreadType) = apply { threadType = type }
        fun addParam(key: String, value: Any?) = apply { params[key] = value }
        /**
         * A null map adds nothing.
         */
        fun addParams(map: Map<String, *>?) = apply { map?.let { params.putAll(it) } }
        /**
         * Null is ignored here as well, and repeated calls merge, with a later value replacing an
         * earlier one per key.
         */
        fun commonParams(map: Map<String, *>?) = apply { map?.let { commonParams.putAll(it) } }
        fun build() = NetRequest(this)
    }
}
