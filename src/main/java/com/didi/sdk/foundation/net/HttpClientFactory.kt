/*
 * One base client with 15-second connect, read and write timeouts serves every caller. For a null
 * context create returns it as is. Otherwise it derives a client that shares the base's pool and
 * caches responses in cacheDir/http up to 10L shl 20, that is 10,485,760 bytes.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/** OkHttp clients of the app: one connection pool and timeouts; with a context, a disk cache. */
object HttpClientFactory {
    private val base = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun create(context: Context?): OkHttpClient =
        if (context == null) base
        else base.newBuilder().cache(Cache(File(context.cacheDir, "http"), 10L shl 20)).build()
}
