package com.didi.sdk.business.core.safety.net

import com.didi.sdk.foundation.net.HttpClientFactory
import com.didi.sdk.foundation.net.NetManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the safety Retrofit services on the app's OkHttp client, the base URL setting and Gson. */
class RetrofitWrapperNode private constructor() {

    fun <T> createRabit(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(NetManager.getHost(SAFETY_HOST).trimEnd('/') + "/")
        .client(HttpClientFactory.create(null))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        private const val SAFETY_HOST = "https://safety.example/"
        private val instance = RetrofitWrapperNode()

        @JvmStatic
        fun getInstance() = instance
    }
}
