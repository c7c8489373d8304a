/*
 * Handles the calendar-write permission: a grant or denial is reported to the permission tracker
 * and then passed to the caller's callback, if one was given. On denial the caller gets onDenied
 * first, and a dialog follows. The request step hands the shared checker and requester from
 * PermissionUtils to requestPermission. One instance is shared through a lazily created singleton,
 * and getDefault supplies the permission's description.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionTracker
import com.didi.sdk.foundation.permission.PermissionUtils
import com.didi.sdk.foundation.permission.R

class CalendarPermission : AbsPermission(), PermissionServiceProvider.CalendarPermission {

    companion object {
        const val SCENE_DEFAULT = 0
        /**
         * Built on the first get() call and reused after that; Kotlin's lazy synchronizes this
         * first creation by default.
         */
        private val instance : CalendarPermission by lazy {
            CalendarPermission()
        }

        @JvmStatic
        fun get(): CalendarPermission {
            return instance
        }
    }
    override fun handlePermissionDenied(activity: FragmentActivity, requestCallback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // The report is sent before the callback is notified; a null callback skips only the
        // notification.
        PermissionTracker.getInstance().reportDenied(5, permission)
        requestCallback?.onDenied(permission)
        // Then a dialog: its first button reports onCancel and its second opens the permission
        // via openPermission.
        showPermissionDialog(activity, PermissionUtils.getChecker(), PermissionUtils.getRequester(), PermissionUtils.getString(R.string.not_open), {
            requestCallback?.onCancel(permission)
        }, PermissionUtils.getString(R.string.go_open), {
            openPermission(activity, permission, requestCallback)
        })
    }

    override fun handlePermissionGranted(activity: FragmentActivity, requestCallback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        PermissionTracker.getInstance().reportGranted(5, permission)
        requestCallback?.onGranted(permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // Goes straight to requestPermission with the shared checker and requester and does not
        // pass the permission argument.
        requestPermission(activity, PermissionUtils.getChecker(), PermissionUtils.getRequester())
    }

    override fun getDefault(): PermissionServiceProvider.Permission {
        // A new object is made on each call; it asks only for WRITE_CALENDAR with request code 7
        // and scene 0, is checked when a page starts, and is not compulsive.
        return object : PermissionServiceProvider.Permission {
            override fun getPermissions(): Array<String> {
                return arrayOf(Manifest.permission.WRITE_CALENDAR)
            }

            override fun getDesc(): String {
                return PermissionUtils.getString(R.string.hh_calendar_permission_name)
            }

            override fun getCheckerClz(): Class<CalendarPermission> {
                return CalendarPermission::class.java
            }

            override fun getRequestCode(): Int {
                return 7
            }

            override fun getScene(): Int {
                return SCENE_DEFAULT
            }

            override fun checkOnPageStarted(): Boolean {
                return true
            }

            override fun isCompulsive(): Boolean {
                return false
            }

        }
    }

}
