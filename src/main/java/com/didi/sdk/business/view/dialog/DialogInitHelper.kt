/*
 * Passes this object to the dialog service as its config callback, then binds the notice and
 * bottom styles to the HH dialog factories. The callback routes button schemes through
 * BusinessRouter and only logs dialog actions.
 */
package com.didi.sdk.business.view.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.BusinessRouter
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.model.dialog.DialogConfig
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFactory
import com.didi.sdk.business.view.dialog.popup.bottom_style.HHDialogFactory

/**
 * Sets up the dialog service at app start: its config, whose callback opens button links, and
 * the HH dialog factories.
 */
object DialogInitHelper : DialogConfig.Callback {

    @JvmStatic
    fun init(app: Application) {
        DialogServiceManager.getInstance().init(DialogConfig.build { app(app); callback(this@DialogInitHelper) })
        DialogServiceManager.getInstance().registerFactory(DialogServiceProvider.STYLE_NOTICE, HHNoticeDialogFactory())
        DialogServiceManager.getInstance().registerFactory(DialogServiceProvider.STYLE_BOTTOM, HHDialogFactory())
    }

    /** http(s) links open in the app's web page, other schemes by intent. */
    override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        // A button without a scheme does nothing.
        val scheme = buttonInfo.scheme ?: return
        // The prefix test sends both http and https schemes to the web type. A missing button text
        // is passed as an empty string.
        val type = if (scheme.startsWith("http")) BusinessRouter.TYPE_WEB else BusinessRouter.TYPE_SCHEME
        BusinessRouter.getInstance().openUrl(scheme, type, buttonInfo.text ?: "")
    }

    override fun notifyDialogAction(params: Map<String, Any?>) {
        Logger2.getInstance().info("DialogService", "dialog action $params")
    }
}
