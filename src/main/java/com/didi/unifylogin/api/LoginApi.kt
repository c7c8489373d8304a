/*
 * Sign-in switches; isEncryptEnabled answers false on every call.
 */
package com.didi.unifylogin.api

object LoginApi {

    /** Phone numbers go out encrypted only with an encryption key, and this build has none. */
    @JvmStatic
    fun isEncryptEnabled(): Boolean = false
}
