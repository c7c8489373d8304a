package com.didichuxing.security.safecollector;

import android.os.Build;

/**
 * Stand-in for the security SDK's device-info collector: answers from the platform's build info.
 */
public final class DeviceInfoCollector {

    private DeviceInfoCollector() {
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
