/*
 * Supplies center-style notice dialogs to the dialog service: create delegates to createFragment,
 * which builds a new HHNoticeDialogFragment from the given info on each call.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import com.didi.sdk.business.api.DialogServiceProvider

class HHNoticeDialogFactory : DialogServiceProvider.DialogFactory {
    override fun create(info: DialogServiceProvider.DialogInfo): HHNoticeDialogFragment {
        return createFragment(info)
    }

    fun createFragment(dialogInfo: DialogServiceProvider.DialogInfo): HHNoticeDialogFragment {
        return HHNoticeDialogFragment(dialogInfo)
    }
}
