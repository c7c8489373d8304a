/*
 * Sends one Omega event per permission outcome through OmegaTracker; the class is an eager
 * singleton with no state.
 */
package com.didi.sdk.business.api

/** Tracks each step of a permission request: the caller's code, the permission and its scene. */
class PermissionTracker private constructor() {

    fun reportGranted(code: Int, permission: PermissionServiceProvider.Permission) = report("permission_granted", code, permission)

    fun reportDenied(code: Int, permission: PermissionServiceProvider.Permission) = report("permission_denied", code, permission)

    private fun report(event: String, code: Int, permission: PermissionServiceProvider.Permission) {
        // The permission list is joined with commas, so ["a", "b"] goes out as "a,b" and an empty
        // array goes out as an empty string.
        OmegaTracker.getInstance().trackEvent(event, mapOf("code" to code, "scene" to permission.scene,
            "permission" to permission.permissions.joinToString(",")))
    }

    companion object {
        private val instance = PermissionTracker()

        @JvmStatic
        fun getInstance(): PermissionTracker = instance
    }
}
