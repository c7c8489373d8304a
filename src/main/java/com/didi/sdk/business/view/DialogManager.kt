package com.didi.sdk.business.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.Logger2

/**
 * Shows dialog fragments one at a time: while one it showed is up, later ones wait, the highest
 * priority first, and show when it is gone.
 */
class DialogManager private constructor() {

    private class Pending(val fm: FragmentManager, val dialog: DialogFragment, val priority: Int)

    private val pending = ArrayList<Pending>()
    private var showing: DialogFragment? = null

    /** @param fm null shows on the page on top */
    fun show(fm: FragmentManager?, dialog: DialogFragment, priority: Int): Boolean {
        val manager = fm ?: (BaseRawActivity.getTopActivity() as? FragmentActivity)?.supportFragmentManager
        if (manager == null || manager.isDestroyed) {
            Logger2.getInstance().info(TAG, "no page to show ${dialog.javaClass.simpleName}")
            return false
        }
        if (showing != null) {
            pending.add(Pending(manager, dialog, priority))
            pending.sortByDescending { it.priority }
            return true
        }
        showing = dialog
        manager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== dialog) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                showing = null
                pending.removeFirstOrNull()?.let { show(it.fm, it.dialog, it.priority) }
            }
        }, false)
        dialog.show(manager, dialog.javaClass.simpleName)
        return true
    }

    companion object {
        private const val TAG = "DialogManager"
        private val sInstance = DialogManager()

        @JvmStatic
        fun getInstance() = sInstance
    }
}
