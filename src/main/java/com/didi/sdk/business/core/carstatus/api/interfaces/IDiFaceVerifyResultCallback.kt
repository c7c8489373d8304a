/*
 * InterceptService calls it with each face-check result.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

/** Result of the driver's face check asked for by an intercept. */
interface IDiFaceVerifyResultCallback {
    fun onResult(success: Boolean)
}
