/*
 * Process-wide singleton whose appId is fetched from AppInfoProvider on every read and never
 * cached.
 */
package com.didi.unifylogin.store

import com.didi.sdk.business.api.AppInfoProvider

/**
 * The sign-in state the passport requests carry.
 */
class UserStore private constructor() {

    /** The passport app id: the app's own id. */
    val appId: String?
        get() = AppInfoProvider.getInstance().appId

    companion object {
        private val instance = UserStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
