/*
 * A fun interface, so a Kotlin lambda returning the map can implement it.
 */
package com.draberio.bundle.manager

/** The common params the host gives every bundle config request. */
fun interface IBundleSDKParams {
    fun getParams(): Map<String, Any>
}
