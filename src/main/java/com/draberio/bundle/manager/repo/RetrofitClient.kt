/*
 * Lazily builds a single BundleApi proxy on first access. It uses Gson conversion and an HTTP
 * client whose interceptor rewrites every request URL through NetManager.resolve before it is
 * sent.
 */
package com.draberio.bundle.manager.repo

import com.didi.sdk.foundation.net.HttpClientFactory
import com.didi.sdk.foundation.net.NetManager
import retrofit2.Retrofit

object RetrofitClient {
    
    //一站式页面配置中心地址
    private const val BASE_URL = "https://conf.example/"

    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            // The base URL setting, when set, is read at each request
            .client(HttpClientFactory.create(null).newBuilder().addInterceptor { chain ->
                val url = chain.request().url()
                // Keeps the encoded path and adds the query only when one exists, so /a/b?x=1
                // stays /a/b?x=1 and /a gets no trailing ?.
                val path = url.encodedPath() + (url.encodedQuery()?.let { "?$it" } ?: "")
                chain.proceed(chain.request().newBuilder().url(NetManager.resolve(BASE_URL, path)).build())
            }.build())
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }

}
