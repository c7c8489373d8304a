/*
 * Shows short toasts only in debuggable builds. initDebugFlag reads FLAG_DEBUGGABLE once into a
 * static flag, and showToast checks that flag before using the context held by SecurityTracker.
 * initDebugFlag must run first; otherwise the flag stays false and no toast ever appears.
 */
package com.didichuxing.tracklib.ninetyonecekxa;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.didichuxing.tracklib.SecurityTracker;

/**
 * debug 包下显示 Toast 的工具类
 */
public class DebugToast {

    private static boolean isDebuggable = false;

    public static void initDebugFlag(Context context) {
        try {
            // Any Throwable, including one caused by a null context, leaves the flag at its
            // previous value.
            isDebuggable = context.getApplicationInfo() != null
                    && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable t) {
            // 忽略异常
        }
    }

    public static void toastStub(boolean isVerbose, String message) {
        // 空实现
    }

    /**
     * 显示Android Toast
     */
    public static void showToast(boolean isVerbose, String message) {
        // Shows a toast only in debuggable builds and only for non-verbose messages.
        if (isDebuggable && !isVerbose) {
            SecurityTracker tracker = SecurityTracker.getInstance();
            if (null != tracker.getContext()) {
                // Toast.makeText needs a Looper on the calling thread, so calling this from a
                // thread without one throws.
                Toast.makeText(tracker.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
