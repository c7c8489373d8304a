/*
 * Initializes the safety SDK with a parameter object that reads location live, a fixed host and a
 * style code, then registers a callback for opening pages and sets a camera permission tip. The
 * style is computed once at the start. That same value is passed to the SDK and also chooses which
 * permission string is set, so the two always match.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.SafetyGodCallback
import com.didi.safety.god.SafetyGodParams
import com.didi.safety.god.api.SafetyGod
import com.didi.sdk.business.api.CityLocation
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.WebService
import com.peltelin.driver.R
import com.peltelin.driver.app.AppStyle
import org.json.JSONObject

object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.fleetvendor.example"

    @JvmStatic
    fun init(context: Context) {
        // Style is 1 when AppStyle.isKfStyle() is true, otherwise 4; the branch further down tests
        // this same value.
        val style = if (AppStyle.isKfStyle()) 1 else 4
        Logger2.getInstance().info(TAG, "style is:" + style)
        SafetyGod.init(context, object : SafetyGodParams {
            // The coordinates come from CityLocation each time the SDK calls these getters, so
            // they are not frozen at init time.
            override fun getLatitude(): Double {
                return CityLocation.getInstance().getLat()
            }

            override fun getLongitude(): Double {
                return CityLocation.getInstance().getLng()
            }

            override fun getUserId(): String {
                return ""
            }
        }, URL, style)

        //设置回调用于打开h5页面
        SafetyGod.setCallback(object : SafetyGodCallback {
            // Pages the SDK asks to show open in the app's web container, using the context that
            // was passed to init.
            override fun openUrl(url: String) {
                WebService.getInstance().openUrl(context, url)
            }

            override fun onEvent(jsonObject: JSONObject) {
            }
        })

        if (style == 1) {
            SafetyGod.setPermissionTips(context.getString(R.string.kf_camera_permission_tips_window_content))
        } else {
            SafetyGod.setPermissionTips(context.getString(R.string.hh_camera_permission_tips_window_content))
        }
    }


}
