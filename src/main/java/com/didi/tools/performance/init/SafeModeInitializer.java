/*
 * Sets up speed monitoring, only in the main process, from values cached by the previous session.
 * initialize compares the current process name with SafeCollector's main process name and returns
 * early elsewhere. Otherwise it copies the cached page, launch and network settings from
 * SpeedPrefs into static fields, records the launch mode in LaunchData, initialises SchemeManager
 * and wipes the prefs file. Ten seconds later it writes fresh ApolloConfig values back, so the
 * static fields reflect the last run and today's values apply to the next one.
 */
package com.didi.tools.performance.init;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.tools.performance.LaunchConstants;
import com.didi.tools.performance.ninetyonecekxa.ApolloConfig;
import com.didi.tools.performance.ninetyonecekxa.ProcessUtils;
import com.didi.tools.performance.ninetyonecekxa.SpeedPrefs;
import com.didi.tools.performance.launch.LaunchData;
import com.didi.tools.performance.scheme.logger.TraceLogger;
import com.didi.tools.performance.scheme.SchemeManager;
import com.didichuxing.security.safecollector.SafeCollector;
import com.peltelin.driver.util.NetworkUtil;

import java.util.List;
import java.util.Objects;

public class SafeModeInitializer {

    /**
     * Set only in initialize, after the main-process check; every private method reads it, so none
     * may run before that assignment.
     */
    private Context context;

    /**
     * Public statics read elsewhere; they keep their defaults (false, null) until initialize runs
     * in the main process.
     */
    public static boolean pageSpeedEnable;
    public static boolean launchSpeedEnable;
    public static String netConfig;

    private SafeModeInitializer() {

    }

    public void initialize(Context context) {
        String currentProcessName = ProcessUtils.getProcessName(context);
        TraceLogger.getInstance().log("runtime-page ", "SafetyMode initialize currentProcessName " + currentProcessName);
        final String mainProcessName = SafeCollector.getCurrentProcessName(context);
        // In any other process nothing is loaded or scheduled, so the static fields stay at their
        // defaults.
        if (!currentProcessName.equals(mainProcessName)) {
            return;
        }
        this.context = context;
        // Must run before clearPrefs clears the file. The static fields keep the previous run's
        // values for this session.
        loadSpeedConfig();
        SchemeManager.getInstance().init(this.context);
        // Clearing after loading means that if the process ends before the delayed save, the next
        // launch reads defaults: false, false and "".
        clearPrefs();
        // Runs saveConfig on the main looper after 10000 ms, i.e. 10 seconds.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> saveConfig(), 10000);
    }

    /**
     * Picks the launch mode from the first app task: no tasks gives SELF, a base intent whose
     * action is not ACTION_MAIN gives PULL, and otherwise, including a null taskInfo, it stays
     * LAUNCH.
     */
    private void reportLaunchMode() {
        int launchMode = LaunchConstants.LAUNCH_MODE_LAUNCH;
        final ActivityManager activityManager = (ActivityManager) NetworkUtil.getSystemService(context, Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        if (appTasks == null || appTasks.isEmpty()) {
            launchMode = LaunchConstants.LAUNCH_MODE_SELF;
        } else {
            final ActivityManager.AppTask appTask = appTasks.get(0);
            final ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null) {
                String action = taskInfo.baseIntent.getAction();
                TraceLogger.getInstance().log("runtime-page ", "SafetyMode initialize action " + action);
                // Objects.equals treats a null action as not MAIN, so an intent without an action
                // also counts as PULL.
                if (!Objects.equals(action, Intent.ACTION_MAIN)) {
                    launchMode = LaunchConstants.LAUNCH_MODE_PULL;
                }
            }
        }
        // Importance is written as -1 on every call, whatever mode was found.
        LaunchData.data.put(LaunchConstants.IMPORTANCE, -1);
        LaunchData.data.put(LaunchConstants.LAUNCH_MODE, launchMode);
        LaunchData.data.put(LaunchConstants.LAUNCH_MODE_NAME, LaunchConstants.getLaunchModeName(launchMode));
        TraceLogger.getInstance().log("runtime-page ", "SafetyMode initialize 启动模式 " + LaunchConstants.getLaunchModeName(launchMode));
    }

    private void loadSpeedConfig() {
        pageSpeedEnable = SpeedPrefs.getInstance(context).getBoolean(SpeedPrefs.PAGE_SPEED_ENABLE_KEY, false);
        launchSpeedEnable = SpeedPrefs.getInstance(context).getBoolean(SpeedPrefs.LAUNCH_SPEED_ENABLE_KEY, false);
        netConfig = SpeedPrefs.getInstance(context).getString(SpeedPrefs.NET_CONFIG_KEY, "");
        TraceLogger.getInstance().log("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        TraceLogger.getInstance().log("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);
        TraceLogger.getInstance().log("runtime-page ", "SafetyMode initialize netConfig " + netConfig);
        reportLaunchMode();
    }

    /**
     * Each ApolloConfig call fetches the toggle again; an empty page config makes putString remove
     * the key instead of storing "".
     */
    private void saveConfig() {
        SpeedPrefs.getInstance(context).putBoolean(SpeedPrefs.PAGE_SPEED_ENABLE_KEY, ApolloConfig.isPageSpeedEnable());
        SpeedPrefs.getInstance(context).putBoolean(SpeedPrefs.LAUNCH_SPEED_ENABLE_KEY, ApolloConfig.isLaunchSpeedEnable());
        SpeedPrefs.getInstance(context).putString(SpeedPrefs.NET_CONFIG_KEY, ApolloConfig.getPageConfig());
    }

    private void clearPrefs() {
        SpeedPrefs.getInstance(context).clear();
    }

    /**
     * The holder class is initialised by the JVM on the first call, so the single instance is
     * created then and only once.
     */
    public static SafeModeInitializer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SafeModeInitializer INSTANCE = new SafeModeInitializer();
    }
}
