/*
 * Forwards dialogs to DialogManager's queue. getInstance returns the object itself so Java callers
 * can use the instance style.
 */
package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialogs through the [DialogManager] queue. */
object DialogHelper {
    @JvmStatic
    fun getInstance() = this

    fun showDialog(fm: FragmentManager, dialog: DialogFragment, priority: Int): Boolean =
        DialogManager.getInstance().show(fm, dialog, priority)
}
