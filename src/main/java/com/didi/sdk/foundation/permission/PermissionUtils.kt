/*
 * Holds the shared default Checker and Requester that AbsPermission passes to its
 * requestPermission, plus a string lookup on the app context. The checker asks ContextCompat about
 * each permission. The requester registers a one-off launcher on the activity's result registry,
 * launches it with the whole permission array, and unregisters in its own result callback.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.ktx.appContext

object PermissionUtils {

    /** Tells whether every permission of a set is granted. */
    fun interface Checker {
        fun isGranted(context: Context, permissions: Array<String>): Boolean
    }

    /** Asks the system for a permission and reports whether all of it was granted. */
    fun interface Requester {
        fun request(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, onResult: (Boolean) -> Unit)
    }

    /**
     * all on an empty array is true, so an empty permission set counts as granted.
     */
    private val checker = Checker { context, permissions ->
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    private val requester = Requester { activity, permission, onResult ->
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        // Declared before the register call, so the result callback can unregister the very
        // launcher it belongs to.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering through activityResultRegistry with an explicit key works at any point of
        // the activity's life, unlike registerForActivityResult; the key is built from the request
        // code.
        launcher = activity.activityResultRegistry.register("permission#${permission.requestCode}", contract) { result ->
            launcher?.unregister()
            // An interrupted request returns no results and counts as denied.
            onResult(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(permission.permissions)
    }

    @JvmStatic
    fun getChecker(): Checker = checker

    @JvmStatic
    fun getRequester(): Requester = requester

    @JvmStatic
    fun getString(@StringRes id: Int): String = appContext.getString(id)
}
