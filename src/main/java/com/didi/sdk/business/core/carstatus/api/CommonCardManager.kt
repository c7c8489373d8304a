/*
 * Builds a non-cancelable dialog through DialogServiceManager from the current stage's title, text
 * and buttons, copying each button's text, action type and url. A click reaches the card's
 * listener with the button's text, the click type and the button's scheme.
 */
package com.didi.sdk.business.core.carstatus.api

import com.didi.sdk.business.api.AppHelper
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.carstatus.api.model.PopCommonCard

/** Shows a card's current stage as a dialog on the page on top; a button's link opens on click. */
object CommonCardManager {
    @JvmStatic
    fun getInstance() = this

    /** @return false when the card has no stage to show or no page can show it */
    fun showCard(card: PopCommonCard): Boolean {
        // A card whose stage index is out of range has no stage, so nothing is shown.
        val stage = card.model.stage ?: return false
        val activity = AppHelper.getInstance().topActivity ?: return false
        val info = DialogInfo.Builder().setTitle(stage.title).setContent(stage.content).setCancelable(false)
        stage.buttons?.forEach {
            info.setButton(DialogInfo.DialogButtonInfo.Builder().setText(it.text).setType(it.actionType).setScheme(it.url).build())
        }
        // Reports success exactly when showDialog returns a non-null result.
        return DialogServiceManager.getInstance().showDialog(activity, info.build()) { type, _, button ->
            card.listener?.onAction(button?.text, type, button?.scheme)
        } != null
    }
}
