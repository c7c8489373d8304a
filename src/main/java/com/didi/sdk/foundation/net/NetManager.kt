/*
 * Turns a NetRequest into an OkHttp request, sends it through one lazily built client and reports
 * each outcome to the callback. A transport failure, a non-2xx status or, with the parser switch
 * on, an unparsable body go to onReceiveError; anything else goes to onReceiveResponse. toHttp
 * resolves the URL, drops private headers and params, and sends params as query or form. handle
 * checks the status, parse finds the callback's type argument through typeOf, and deliver picks
 * the thread. The init config sits in a companion field, so every instance shares it.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.core.initconfig.NetInitConfig
import com.didi.sdk.foundation.net.privacy.ParserErrorControlApollo
import com.didi.sdk.foundation.net.privacy.PrivacyParamsApollo
import com.didi.sdk.foundation.net.privacy.removePrivacyHeader
import com.didi.sdk.foundation.net.privacy.removePrivacyParam
import com.didi.sdk.tools.utils.HandlerUtils
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * The app's HTTP layer: sends a NetRequest with OkHttp to the base URL setting (system property
 * [BASE_URL_PROPERTY]), or when that is unset to the request's host (or [DEFAULT_HOST]), parses the
 * JSON body with Gson into the callback's type and calls back on the request's thread.
 * send is asynchronous and returns the OkHttp Call; invokeInScope runs on the IO dispatcher and
 * also returns the parsed result.
 */
class NetManager private constructor() {

    /** Set once at start by DriverApplication. */
    var initConfig: NetInitConfig?
        get() = config
        set(value) {
            // Stored in the companion's volatile config, which toHttp reads for each request's
            // headers.
            config = value
        }

    fun init(config: NetInitConfig) {
        initConfig = config
    }

    /** Any of the Apollo privacy switches is on. */
    fun isPrivacyRemoveEnabled() = PrivacyParamsApollo.getAllowOldPrivacyParamRemove() ||
            PrivacyParamsApollo.getAllowOldPrivacyHeaderRemove() || PrivacyParamsApollo.isAllowNewPrivacy()

    fun <T> send(request: NetRequest, callback: NetRequestCallback<T>?): Any {
        val call = try {
            // Building the request can throw IllegalArgumentException, for instance HttpUrl.get on
            // a malformed URL. The error is then delivered, and the request itself is returned in
            // place of a Call, hence the Any return type.
            client.newCall(toHttp(request))
        } catch (e: IllegalArgumentException) {
            fail(request, callback, BaseNetResponse(ERRNO_NETWORK, e.toString()))
            return request
        }
        call.enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) =
                fail(request, callback, BaseNetResponse(ERRNO_NETWORK, e.toString()))

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response whether handle returns or throws.
                    response.use { handle(request, callback, it) }
                } catch (e: IOException) { // e.g. a body cut off mid-way
                    fail(request, callback, BaseNetResponse(ERRNO_NETWORK, e.toString()))
                }
            }
        })
        return call
    }

    suspend fun <T> invokeInScope(request: NetRequest, callback: NetRequestCallback<T>?): T? =
        withContext(Dispatchers.IO) {
            try {
                // Any exception here, from building, executing or reading the body, is delivered
                // as ERRNO_NETWORK and the coroutine returns null.
                client.newCall(toHttp(request)).execute().use { handle(request, callback, it) }
            } catch (e: Exception) {
                fail(request, callback, BaseNetResponse(ERRNO_NETWORK, e.toString()))
                null
            }
        }

    private fun <T> handle(request: NetRequest, callback: NetRequestCallback<T>?, response: Response): T? {
        // Successful means status 200 to 299; a 404, say, arrives as errno 404 with the status
        // message.
        if (!response.isSuccessful) {
            fail(request, callback, BaseNetResponse(response.code(), response.message()))
            return null
        }
        // A missing body is read as "".
        val body = response.body()?.string().orEmpty()
        val result: T? = try {
            parse(body, callback)
        } catch (e: RuntimeException) {
            // With the parser-error switch on a body that does not parse is an error; off, it
            // arrives as a null response.
            if (ParserErrorControlApollo.getParserErrorControl()) {
                fail(request, callback, BaseNetResponse(ERRNO_PARSE, e.toString()))
                return null
            }
            null
        }
        // The parsed value is both delivered and returned; invokeInScope passes it on, send
        // ignores it.
        deliver(request) { callback?.onReceiveResponse(request.path, result) }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(body: String, callback: NetRequestCallback<T>?): T? {
        val type = callback?.let { typeOf(it.javaClass) }
        // With no callback, an open type argument, String or Object, the raw body is returned
        // unparsed, as NetCallback expects.
        if (type == null || type == String::class.java || type == Any::class.java) return body as T
        // Gson gives null for an empty body, so "" into a model type throws here and is handled
        // like any other parse error.
        return gson.fromJson<T>(body, type) ?: throw IllegalStateException("empty body")
    }

    private fun fail(request: NetRequest, callback: NetRequestCallback<*>?, error: BaseNetResponse) =
        deliver(request) { callback?.onReceiveError(request.path, error) }

    private fun deliver(request: NetRequest, block: () -> Unit) {
        // MAIN posts the block through HandlerUtils; any other thread type runs it right away,
        // which is OkHttp's callback thread for send and the IO dispatcher for invokeInScope.
        if (request.threadType == ThreadType.MAIN) HandlerUtils.post(block) else block()
    }

    private fun toHttp(request: NetRequest): okhttp3.Request {
        val url = resolve(request.host, request.path)
        // Private params are dropped by matching against the full URL; a null result counts as no
        // params.
        val params = request.params.removePrivacyParam(url.toString()).orEmpty()
        val builder = okhttp3.Request.Builder()
        // The header function runs once per request; null values are skipped and the rest are sent
        // as their toString.
        config?.headers?.invoke().removePrivacyHeader(url.toString())
            ?.forEach { (k, v) -> if (v != null) builder.header(k, v.toString()) }
        // Only GET puts params in the query; any other method sends them as a url-encoded form
        // body.
        if (request.method == NetRequestType.GET) {
            val u = url.newBuilder()
            params.forEach { (k, v) -> if (v != null) u.addQueryParameter(k, text(v)) }
            builder.url(u.build()).get()
        } else {
            val form = FormBody.Builder()
            params.forEach { (k, v) -> if (v != null) form.add(k, text(v)) }
            builder.url(url).post(form.build())
        }
        return builder.build()
    }

    companion object {
        /** The one setting: when set, every request goes to this base URL. */
        const val BASE_URL_PROPERTY = "driver.net.base_url"
        const val DEFAULT_HOST = "https://api.example"
        const val ERRNO_NETWORK = -1
        const val ERRNO_PARSE = -2

        private val instance = NetManager()
        @Volatile
        private var config: NetInitConfig? = null
        internal val gson = Gson()
        /**
         * Built on the first request, with a null context, so this client has no disk cache.
         */
        internal val client by lazy { HttpClientFactory.create(null) }

        @JvmStatic
        fun getInstance() = instance

        /** The base URL setting, or null when unset. */
        @JvmStatic
        fun baseUrl(): String? = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }

        /** The host for env: the setting, else env itself when it is a URL, else [DEFAULT_HOST]. */
        @JvmStatic
        fun getHost(env: Any?): String =
            baseUrl() ?: (env as? String)?.takeIf { it.startsWith("http") } ?: DEFAULT_HOST

        @JvmStatic
        fun resolve(host: String?, path: String): HttpUrl {
            // An empty host counts as null. Trimming leaves exactly one slash, so a host ending in
            // "/" and a path "/v1/x" still join cleanly.
            val base = baseUrl() ?: host?.takeIf { it.isNotEmpty() } ?: DEFAULT_HOST
            return HttpUrl.get(base.trimEnd('/') + "/" + path.trimStart('/'))
        }

        /**
         * Strings, numbers, booleans and chars are sent as written, anything else as JSON: a list
         * of 1 and 2 becomes "[1,2]".
         */
        private fun text(v: Any): String =
            if (v is CharSequence || v is Number || v is Boolean || v is Char) v.toString() else gson.toJson(v)

        /** The T a callback class gives NetRequestCallback, or null when it is left open. */
        private fun typeOf(t: Type?): Type? = when (t) {
            is ParameterizedType -> {
                // A parameterized supertype other than NetRequestCallback itself is searched
                // through its raw class's own supertypes.
                val raw = t.rawType as Class<*>
                // The type-parameter count check keeps this to the one-argument
                // NetRequestCallback; a subinterface has no such argument here and goes on to its
                // raw class.
                if (NetRequestCallback::class.java.isAssignableFrom(raw) && raw.typeParameters.size == 1) {
                    // Example: an object implementing NetRequestCallback of List of Foo yields
                    // that List type, "? extends Foo" yields Foo, and a type variable yields null,
                    // so parse returns the raw body. For a plain class the generic interfaces are
                    // tried before the superclass, and the first match wins.
                    when (val arg = t.actualTypeArguments[0]) {
                        is Class<*>, is ParameterizedType -> arg
                        is WildcardType -> arg.upperBounds[0]
                        else -> null
                    }
                } else typeOf(raw)
            }
            is Class<*> -> (t.genericInterfaces.toList() + listOfNotNull(t.genericSuperclass))
                .firstNotNullOfOrNull { typeOf(it) }
            else -> null
        }
    }
}
