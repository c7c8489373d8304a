/*
 * Handles the outcome of a phone-state permission request and supplies one request descriptor for
 * it. On denial it reports to the tracker, runs the base denial handling, notifies the callback,
 * then shows a dialog whose positive button re-requests the same permission with the same
 * callback. On grant it reports and notifies the callback. The descriptor asks for
 * READ_PHONE_STATE under request code H5_TAKE. A single lazily created instance is shared through
 * get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    override fun handlePermissionDenied(activity: FragmentActivity,
                                        callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission) {
        // The denial is reported before any dialog appears, so it is recorded even if the user
        // dismisses the dialog.
        PermissionTracker.getInstance().reportDenied(3, permission)
        onPermissionDenied(activity)
        // The callback hears onDenied before the dialog shows; choosing open requests again with
        // the same callback, which can then hear onGranted.
        callback?.onDenied(permission)
        val title = PermissionUtils.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
        val message = PermissionUtils.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        // Offer to open the permission again; choosing "open" re-requests it
        showPermissionDialog(activity, title, message,
                PermissionUtils.getString(R.string.not_open),
                positiveText = PermissionUtils.getString(R.string.go_open),
                positiveListener = { requestPermission(activity, permission, callback) })
    }

    override fun handlePermissionGranted(activity: FragmentActivity,
                                         callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportGranted(3, permission)
        callback?.onGranted(permission)
    }

    /**
     * Shows the same fixed title and text whatever permission is passed in.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showDescriptionDialog(activity,
                "设备权限使用说明",
                "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    /**
     * Holds no state and every getter returns a constant, so separate instances behave alike.
     */
    private class GetOnH5TakePermission : PermissionServiceProvider.Permission {
        override fun getPermissions(): Array<String> {
            return arrayOf("android.permission.READ_PHONE_STATE")
        }

        override fun getRequestCode(): Int {
            return H5_TAKE
        }

        override fun getDesc(): String {
            return "读取设备信息"
        }

        override fun getCheckerClz(): Class<PhoneInfoPermission> {
            return PhoneInfoPermission::class.java
        }

        override fun checkOnPageStarted(): Boolean {
            return false
        }

        override fun getScene(): Int {
            return 6
        }

        override fun isCompulsive(): Boolean {
            return false
        }

    }

    /**
     * Builds a new descriptor on each call rather than reusing one.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        return GetOnH5TakePermission()
    }

    companion object {
        /**
         * The request code of GetOnH5TakePermission.
         */
        const val H5_TAKE = 0

        /**
         * Kotlin's by lazy synchronizes initialization by default, so concurrent first calls to
         * get() still produce a single instance.
         */
        private val instance : PhoneInfoPermission by lazy {
            PhoneInfoPermission()
        }

        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }
    }


}
