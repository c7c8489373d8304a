/*
 * Shows dialogs through the factory registered for a DialogInfo's style. Button clicks are routed
 * to the config callback, the caller's listener and auto-dismiss. The listener travels on the
 * DialogInfo itself: showDialog stores it and onButtonClick reads it back, so both need the same
 * info object. A factory must be registered before showDialog can succeed.
 */
package com.didi.sdk.business.api

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.model.dialog.DialogConfig

/**
 * The app's dialog service; [init] hands it the config and the app registers the factories.
 */
object DialogServiceManager {
    private const val TAG = "DialogServiceManager"
    /**
     * Holds one factory per style; registering a style again replaces the earlier factory.
     */
    private val factories = HashMap<Int, DialogServiceProvider.DialogFactory>()

    var config: DialogConfig? = null
        private set

    @JvmStatic
    fun getInstance() = this

    fun init(config: DialogConfig) {
        this.config = config
    }

    fun registerFactory(style: Int, factory: DialogServiceProvider.DialogFactory) {
        factories[style] = factory
    }

    /**
     * @param listener called with the clicked button's type, the dialog and the button
     * @return the shown dialog, or null when the activity can't show one or no factory fits
     */
    fun showDialog(activity: Activity, info: DialogInfo, listener: ((Int, DialogFragment?, DialogInfo.DialogButtonInfo?) -> Unit)?): DialogFragment? {
        val factory = factories[info.style]
        // A plain Activity has no supportFragmentManager to show the DialogFragment in.
        if (activity !is FragmentActivity || activity.isFinishing || factory == null) {
            Logger2.getInstance().info(TAG, "can't show dialog style=${info.style} on $activity")
            return null
        }
        // Overwrites any listener set earlier on this info.
        info.listener = listener
        val dialog = factory.create(info)
        dialog.show(activity.supportFragmentManager, dialog.javaClass.simpleName)
        return dialog
    }

    /** Called by the dialogs when a button is clicked. */
    fun onButtonClick(activity: Activity?, dialog: DialogFragment, info: DialogInfo, button: DialogInfo.DialogButtonInfo) {
        // Before init the config is null, and only the listener and dismiss steps run.
        val callback = config?.callback
        if (activity != null && !button.scheme.isNullOrEmpty()) callback?.handleButtonSchemeClick(activity, button)
        callback?.notifyDialogAction(mapOf("title" to info.title, "button" to button.text, "type" to button.type))
        info.listener?.invoke(button.type, dialog, button)
        // Dismissal comes last, after the callback and the listener have seen the click. The
        // state-loss variant does not throw once the activity has saved its state.
        if (button.isAutoDismiss) dialog.dismissAllowingStateLoss()
    }

    fun showLoading() = LoadingManager.getInstance().showLoading()

    fun hideLoading() = LoadingManager.getInstance().hideLoading()
}
