/*
 * The push module's view of login: whether a driver is signed in, and the push-config callback.
 */
package com.didi.sdk.business.api.login

import com.didi.sdk.business.api.ninetyonecekxa.PushConfig

/** The signed-in state as the push module sees it. */
interface LoginService {
    fun isLogin(): Boolean

    /** The push config's callback, whose extra params go with each push upload. */
    fun getPushParams(): PushConfig.Callback?
}
