package com.didi.sdk.business.api;

/** The permission service's types: a permission, its request callback and the special permissions. */
public interface PermissionServiceProvider {
    interface Permission {
        String[] getString();

        String getDesc();

        Class<?> getCheckerClz();

        int getRequestCode();

        int getScene();

        boolean checkOnPageStarted();

        boolean isCompulsive();
    }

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
