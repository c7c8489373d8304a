/*
 * Finds the current process name through three fallbacks and caches the first non-empty result in
 * a static field. getProcessName tries Application.getProcessName on API 28 and above, then
 * reflection on ActivityThread, then matching this pid against ActivityManager's running
 * processes. Each helper returns null instead of throwing. A null or empty result is not treated
 * as cached, so later calls retry every step and may still return null.
 */
package com.didi.tools.performance.ninetyonecekxa;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.peltelin.driver.util.NetworkUtil;

import java.lang.reflect.Method;
import java.util.List;

public class ProcessUtils {
    private static String processName;


    public static String getProcessName(Context context) {
        // Once a non-empty name is stored it is returned on every later call without further
        // lookups.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameApi28();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getCurrentProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        processName = getProcessNameByManager(context);
        return processName;
    }

    public static String getProcessNameApi28() {
        // Below Android P this returns null so getProcessName moves to the reflection fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        return null;
    }

    // Reads the process name through the hidden ActivityThread.currentProcessName()
    public static String getCurrentProcessName() {
        String currentProcessName = null;
        try {
            // Passing false loads the class without running its static initialisers.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            final Method declaredMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            // currentProcessName is static, so the receiver is null; a non-String result leaves
            // the name null.
            Object result = declaredMethod.invoke(null);
            if (result instanceof String) {
                currentProcessName = (String) result;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return currentProcessName;
    }

    public static String getProcessNameByManager(Context context) {
        try {
            int mypid = Process.myPid();
            ActivityManager am = (ActivityManager) NetworkUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                        // Returns the name of the first entry whose pid matches this process; no
                        // match, a null manager or a null list gives null.
                        if (processInfo.pid == mypid) {
                            return processInfo.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
