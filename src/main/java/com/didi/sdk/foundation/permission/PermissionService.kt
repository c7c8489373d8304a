/*
 * Keeps one handler per AbsPermission subclass, keyed by its runtime class, and dispatches each
 * request by the permission's checkerClz. Registering a second instance of the same class replaces
 * the first.
 */
package com.didi.sdk.foundation.permission

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.AbsPermission
import java.util.concurrent.ConcurrentHashMap

/** The permission service: each request goes to the registered permission class it names. */
object PermissionService : PermissionServiceProvider {
    private val permissions = ConcurrentHashMap<Class<*>, AbsPermission>()

    @JvmStatic
    fun register(permission: AbsPermission) {
        permissions[permission.javaClass] = permission
    }

    override fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                   callback: PermissionServiceProvider.RequestCallback?) {
        val handler = permissions[permission.checkerClz]
        // A checkerClz with no registered handler is reported as denied at once, without asking
        // the user.
        if (handler == null) callback?.onDenied(permission) else handler.request(activity, permission, callback)
    }
}
