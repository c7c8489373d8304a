/*
 * Each accessor reads AppInfoManager or UserInfoStore afresh on every call, so it reflects later
 * changes; appId and ticket may be null.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.business.api.appinfo.AppInfoManager

/** Who the push link belongs to: the app's env and id, and the signed-in user's ticket. */
object PushContext {
    @JvmStatic
    fun getEnv() = AppInfoManager.getInstance().envType

    @JvmStatic
    fun getAppId(): String? = AppInfoManager.getInstance().appId

    @JvmStatic
    fun getTicket(): String? = UserInfoStore.getInstance().getTicket()
}
