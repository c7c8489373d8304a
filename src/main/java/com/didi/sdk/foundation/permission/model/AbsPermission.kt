/*
 * Carries one request at a time through the description and system steps. request answers at once
 * when everything is already granted; otherwise it stores the permission and callback in fields
 * and lets the subclass show its description. The description dialog's OK button then calls
 * requester. requestPermission reads those fields, checks again and hands the outcome to
 * handlePermissionGranted or handlePermissionDenied. The fields are the only state, so a new
 * request on the same instance replaces the pending one's callback. The subclass hooks receive
 * that callback and decide how to answer it.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R

/**
 * One kind of permission: a request that is not yet granted shows the kind's description first,
 * then asks the system, and the kind handles the answer.
 */
abstract class AbsPermission {
    /**
     * The permission and callback in progress, set by request, requestPermission and
     * openPermission. They are read when a dialog button or the system answer arrives and are
     * never cleared.
     */
    private var permission: Permission? = null
    private var callback: RequestCallback? = null

    abstract fun handlePermissionDenied(activity: FragmentActivity, requestCallback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, requestCallback: RequestCallback?, permission: Permission)

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    fun request(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // Already granted: onGranted is called directly, no subclass hook runs, and the stored
        // fields are left as they were.
        if (PermissionUtils.getChecker().isGranted(activity, permission.permissions)) {
            callback?.onGranted(permission)
            return
        }
        this.permission = permission
        this.callback = callback
        performShowPermissionRequestDesc(activity, permission)
    }

    /** Asks the system for the permission being requested. */
    protected fun requestPermission(activity: FragmentActivity, checker: PermissionUtils.Checker, requester: PermissionUtils.Requester) {
        // Before any request or openPermission nothing is stored, and the call does nothing.
        val permission = permission ?: return
        // Copied to a local, so the system's answer goes to the callback current at this moment
        // even if a later request replaces the field.
        val callback = callback
        // Checking again catches a grant made in the meantime, for instance on the settings page
        // that openPermission opened.
        if (checker.isGranted(activity, permission.permissions)) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        requester.request(activity, permission) { granted ->
            if (granted) handlePermissionGranted(activity, callback, permission)
            else handlePermissionDenied(activity, callback, permission)
        }
    }

    /**
     * For subclasses that skip the description: stores the request and asks the system at once.
     */
    protected fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        this.permission = permission
        this.callback = callback
        requester(activity)
    }

    private fun requester(activity: FragmentActivity) =
        requestPermission(activity, PermissionUtils.getChecker(), PermissionUtils.getRequester())

    /** Opens the app's settings page, where the user can turn the permission on. */
    protected fun openPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        this.permission = permission
        this.callback = callback
        // Nothing here waits for the user to return; the stored permission and callback stay for a
        // later requestPermission.
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }

    /** A compulsive permission that is denied closes the page that needs it. */
    protected fun onPermissionDenied(activity: FragmentActivity) {
        // With no stored permission, or one that is not compulsive, the page stays open.
        if (permission?.isCompulsive == true) activity.finish()
    }

    protected fun showDescriptionDialog(activity: FragmentActivity, title: String, message: String) {
        // Not cancelable, so the dialog closes only through OK, which goes on to the system
        // request.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> requester(activity) }
            .show()
    }

    protected fun showPermissionDialog(activity: FragmentActivity, checker: PermissionUtils.Checker, requester: PermissionUtils.Requester,
                                       negativeText: String, negativeListener: () -> Unit, positiveText: String, positiveListener: () -> Unit) {
        // Returns without a dialog when no request is stored; the title is the stored permission's
        // desc and there is no message.
        val permission = permission ?: return
        AlertDialog.Builder(activity).setTitle(permission.desc).setCancelable(false)
            .setNegativeButton(negativeText) { _, _ -> negativeListener() }
            .setPositiveButton(positiveText) { _, _ -> positiveListener() }
            .show()
    }

    protected fun showPermissionDialog(activity: FragmentActivity, title: String, message: String, negativeText: String,
                                       positiveText: String = activity.getString(R.string.go_open), positiveListener: (() -> Unit)? = null) {
        // The negative button only dismisses the dialog. The positive text defaults to
        // R.string.go_open, and without a listener that button only dismisses too.
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
            .setNegativeButton(negativeText, null)
            .setPositiveButton(positiveText) { _, _ -> positiveListener?.invoke() }
            .show()
    }
}
