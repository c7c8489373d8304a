package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One request: host (null: the default host), path (api name or operation), params (common params
 * first, then the request's own), method (POST unless set) and the thread its callback runs on
 * (MAIN unless set). The builder takes every call form the callers use.
 */
open class NetRequest(b: Builder) {
    val host: String? = b.host
    val path: String = b.path
    val method: NetRequestType = b.method
    val threadType: ThreadType = b.threadType
    val params: Map<String, Any?> = LinkedHashMap(b.commonParams).apply { putAll(b.params) }

    open class Builder {
        internal var host: String? = null
        internal var path = ""
        internal var method = NetRequestType.POST
        internal var threadType = ThreadType.MAIN
        internal val params = LinkedHashMap<String, Any?>()
        internal val commonParams = LinkedHashMap<String, Any?>()

        fun setHost(host: String?) = apply { this.host = host }
        fun host(host: String?) = setHost(host)
        fun baseUrl(url: String?) = setHost(url)
        fun setPath(path: String) = apply { this.path = path }
        fun path(path: String) = setPath(path)
        fun url(path: String) = setPath(path)
        fun setApi(api: String) = setPath(api)
        fun setApiName(api: String) = setPath(api)
        fun apiName(api: String) = setPath(api)
        fun operation(api: String) = setPath(api)
        fun method(type: NetRequestType) = apply { method = type }
        fun requestType(type: NetRequestType) = method(type)
        fun threadType(type: ThreadType) = apply { threadType = type }
        fun addParam(key: String, value: Any?) = apply { params[key] = value }
        fun param(key: String, value: Any?) = addParam(key, value)
        fun params(key: String, value: Any?) = addParam(key, value)
        fun addParams(map: Map<String, *>?) = apply { map?.let { params.putAll(it) } }
        fun params(map: Map<String, *>?) = addParams(map)
        fun commonParams(map: Map<String, *>?) = apply { map?.let { commonParams.putAll(it) } }
        open fun build() = NetRequest(this)
    }
}

/** The request type of NetManager.enqueue and NetEngine.execute. */
class Request(b: Builder) : NetRequest(b) {
    class Builder : NetRequest.Builder() {
        override fun build() = Request(this)
    }
}

/** The request type of NetManager.request (baseUrl + apiName). */
class NetParam(b: Builder) : NetRequest(b) {
    class Builder : NetRequest.Builder() {
        override fun build() = NetParam(this)
    }
}
