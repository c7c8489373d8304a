package com.draberio.bundle.manager.repo

import retrofit2.Retrofit

object RetrofitClient {
    
    //一站式页面配置中心地址
    private const val BASE_URL = "https://conf.example/"

    /**
     * Created on first access; synchronized lazy gives every caller the same instance.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }

}
