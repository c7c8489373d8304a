/*
 * Copies CommonParams' base params into a new HashMap on each call, so callers can change the map
 * without touching the shared one.
 */
package com.peltelin.driver.app.providerdelegate

import android.content.Context
import com.didi.sdk.business.api.CommonParams
import com.didi.sdk.business.api.UserInfoStore
import com.kf.universal.base.params.provider.ContextParamsProvider

/**
 * The app's common params and sign-in token for the pay requests; DriverApplication registers it.
 */
class PayParamsProvider : ContextParamsProvider {

    override fun getParams(context: Context): HashMap<String, Any> = HashMap(CommonParams.getInstance().baseParams)

    /**
     * A null token becomes an empty string.
     */
    override fun getToken(context: Context): String = UserInfoStore.getInstance().token ?: ""
}
