/*
 * Page-speed monitor that listens to activity lifecycle callbacks: it stamps each activity's
 * creation time, reports the gap at that activity's first resume, and then drops the stamp, so
 * each creation is reported once.
 */
package com.didi.tools.performance.scheme;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.didi.tools.performance.LaunchConstants;
import com.didi.tools.performance.init.SafeModeInitializer;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The page-speed scheme: when the previous run turned page speed on, each page's time from creation to
 * its first resume is reported.
 */
public final class SchemeManager implements Application.ActivityLifecycleCallbacks {
    private static final SchemeManager INSTANCE = new SchemeManager();
    /**
     * Keyed by activity instance, so a recreated activity is timed afresh; lifecycle callbacks
     * arrive on the main thread, so a plain HashMap is enough.
     */
    private final Map<Activity, Long> created = new HashMap<>();

    public static SchemeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        // Unregistering first means calling init again never registers twice, and it stops
        // monitoring when the flag has since become false.
        app.unregisterActivityLifecycleCallbacks(this);
        if (SafeModeInitializer.pageSpeedEnable) {
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created.put(activity, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Long start = created.remove(activity);
        if (start != null) {
            Map<String, Object> attrs = new HashMap<>();
            attrs.put(LaunchConstants.NAME, activity.getClass().getName());
            // elapsedRealtime is monotonic and unaffected by clock changes; created at 10000 and
            // resumed at 10450 reports 450.
            attrs.put(LaunchConstants.TOTAL_COST, SystemClock.elapsedRealtime() - start);
            OmegaSDK.trackEvent(LaunchConstants.TECH_DAGGER_PAGE, attrs);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Drops the stamp of an activity destroyed before it ever resumed, so the map does not
        // keep holding it.
        created.remove(activity);
    }

    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
