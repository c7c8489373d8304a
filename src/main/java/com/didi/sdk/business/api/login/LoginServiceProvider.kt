/*
 * Holds one LoginService that reads its answers anew on each call. Login comes from
 * UserInfoStore's token, and push params come from PushConfigManager's current config, which is
 * null while no config is set.
 */
package com.didi.sdk.business.api.login

import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.business.api.push.PushConfigManager

/** Hands out the login service: signed in as the user store says. */
class LoginServiceProvider private constructor() {

    private val loginService = object : LoginService {
        override fun isLogin(): Boolean = UserInfoStore.getInstance().isLogin()

        override fun getPushParams() = PushConfigManager.getInstance().config?.callback
    }

    fun getLoginService(): LoginService? = loginService

    companion object {
        private val instance = LoginServiceProvider()

        @JvmStatic
        fun getInstance(): LoginServiceProvider = instance
    }
}
