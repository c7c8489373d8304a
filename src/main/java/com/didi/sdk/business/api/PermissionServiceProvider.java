/*
 * Defines the request call and the types it takes: a Permission describes what to ask for, and the
 * RequestCallback hears the outcome.
 */
package com.didi.sdk.business.api;

import androidx.fragment.app.FragmentActivity;

/**
 * The permission service: asks for a permission through the checker class that the permission names.
 */
public interface PermissionServiceProvider {

    void requestPermission(FragmentActivity activity, Permission permission, RequestCallback callback);

    interface Permission {
        String[] getPermissions();

        String getDesc();

        Class<?> getCheckerClz();

        int getRequestCode();

        int getScene();

        boolean checkOnPageStarted();

        boolean isCompulsive();
    }

    /**
     * Each outcome is reported with the Permission that was requested, so one callback can serve
     * several requests.
     */
    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);

        void onCancel(Permission permission);
    }

    interface CalendarPermission {
        Permission getDefault();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }
}
