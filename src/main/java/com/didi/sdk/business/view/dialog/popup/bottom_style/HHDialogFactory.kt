/*
 * Supplies bottom-style popup dialogs to the dialog service: create delegates to createFragment,
 * which returns a new HHDialogFragment for the given info on each call.
 */
package com.didi.sdk.business.view.dialog.popup.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(info: DialogServiceProvider.DialogInfo): HHDialogFragment {
        return createFragment(info)
    }

    fun createFragment(dialogInfo: DialogServiceProvider.DialogInfo): HHDialogFragment {
        return HHDialogFragment(dialogInfo)
    }
}
