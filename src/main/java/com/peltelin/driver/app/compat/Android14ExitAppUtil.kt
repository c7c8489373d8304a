/*
 * Watches activity lifecycle events for the whole application and, when an activity is destroyed,
 * may end the process. register records a start time and installs this singleton as callbacks.
 * onActivityDestroyed then runs a chain of checks: a guard skip flag, a valid start time, a remote
 * toggle and experiment that yield a minimum age, and that age being exceeded. The process is
 * killed only when no top activity remains. The start time is shared state set by register, so
 * register must run before any kill can happen.
 */
package com.peltelin.driver.app.compat

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleApi
import com.didi.sdk.business.api.AppLifecycleGuard
import com.didi.sdk.business.view.BaseRawActivity
import com.didichuxing.apollo.sdk.Experiment

/**
 * Kills the own process once an activity is destroyed and no activity is left on top,
 * controlled by the toggle kfdriver_auto_kill_process.
 */
object Android14ExitAppUtil : Application.ActivityLifecycleCallbacks {
    private const val MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS = 34
    /**
     * Elapsed-realtime mark set by register; while it stays 0, onActivityDestroyed never kills.
     */
    private var entryAppTimePoint: Long = 0

    @JvmStatic
    fun register(app: Application) {
        entryAppTimePoint = SystemClock.elapsedRealtime()
        // Unregistering first stops repeated register calls from adding duplicate callbacks, so
        // each destroy is handled once; each call also resets the start time.
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        Logger2.getInstance().info("onActivityStarted ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.getInstance().info("onActivityStopped ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.getInstance().info("onActivityDestroyed ${activity.javaClass.simpleName}")

        /**
         * 添加切斷, 不写在最上面, 确保上面的日志信息
         */
        if (AppLifecycleGuard.getInstance().shouldSkipKillDetect()) {
            return
        }

        // Catches destroy events that arrive before register has run.
        if (entryAppTimePoint <= 0L) {
            Logger2.getInstance().info("ProcessKillDetectTask", "cancel for illegal entryAppTimePoint ($entryAppTimePoint)")
            return
        }
        val killProcessMinTime: Long = getKillProcessMinTime()
        if (killProcessMinTime <= 0L) {
            Logger2.getInstance().info("ProcessKillDetectTask", "cancel for illegal killProcessMinTime ($killProcessMinTime)")
            return
        }
        // Example: registered at 10000 ms and destroyed at 11500 ms gives 1500, which cancels
        // against the 2000 ms default; at 12500 ms it gives 2500 and checking continues.
        val curEntryAppTime = SystemClock.elapsedRealtime() - entryAppTimePoint
        if (curEntryAppTime <= killProcessMinTime) {
            Logger2.getInstance().info(
                "ProcessKillDetectTask",
                "cancel for limit of minTime (killProcessMinTime = $killProcessMinTime, curEntryAppTime = $curEntryAppTime)"
            )
            return
        }
        // If any activity is still on top, the method ends without acting.
        val topActivity = BaseRawActivity.getTopActivity()
        if (topActivity == null) {
            Logger2.getInstance().info(
                "ProcessKillDetectTask",
                "run ~ topActivity is null"
            )

            //杀死
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }

    }
    /**
     * Returns the minimum app age in ms, or -1 when the toggle is off, the experiment is missing,
     * or the device API level is below the experiment's api_level; the caller cancels on any value
     * <= 0.
     */
    private fun getKillProcessMinTime(): Long {
        /**
         * toggle kfdriver_auto_kill_process:
         * 若返回可用，则会依次判断 ${experiment}内实验组参数与当前api-level的关系以及min_time信息; 否则不进行后续判定
         * 实验组参数默认值
         * "api_level": 34,
         * "min_time": 2000
         */
        val toggle: ToggleApi.Toggle =
            ToggleService.getInstance().getToggle("kfdriver_auto_kill_process")
        if (!toggle.isAllowed) {
            Logger2.getInstance().info("ProcessKillDetectTask", "toggle disallow")
            return -1
        }
        // The return inside run exits getKillProcessMinTime itself, not just the lambda.
        val experiment: Experiment = toggle.experiment ?: run {
            Logger2.getInstance().info("ProcessKillDetectTask", "experiment is null")
            return -1
        }
        val apiLevel = experiment.getParam("api_level", MIN_API_LEVEL_FOR_KILL_BACKGROUND_PROCESS)
        if (Build.VERSION.SDK_INT < apiLevel) {
            Logger2.getInstance().info("ProcessKillDetectTask", "sys api-level($apiLevel) version")
            return -1
        }
        // min_time is read with 2000 as the default and widened to Long; a configured 0 or
        // negative value makes the caller cancel.
        return experiment.getParam("min_time", 2000).toLong()
    }

}
