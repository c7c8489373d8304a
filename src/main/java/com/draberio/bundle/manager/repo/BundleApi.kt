/*
 * Declares the config request as a suspending GET whose query string is built from the given map.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BundleConfig
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface BundleApi {
    /** The bundles the app should have, each with its version, URL and MD5. */
    @GET("drn/bundle/config")
    suspend fun getBundleConfig(@QueryMap params: Map<String, String>): BundleConfig
}
