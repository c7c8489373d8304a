/*
 * Tracks live activities through lifecycle callbacks and holds the Application. Start and stop
 * events also drive AppStateServiceProvider's started count, so that singleton depends on init
 * having run.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app context and the activities alive now; the top one is the last created or resumed. */
public final class AppHelper implements Application.ActivityLifecycleCallbacks {
    private static final AppHelper INSTANCE = new AppHelper();
    /**
     * Ordered with the top activity last. Access is guarded by this object's lock.
     */
    private final List<Activity> alive = new ArrayList<>();
    /**
     * Volatile so that getAppContext on any thread sees the app set by init.
     */
    private volatile Application app;

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    /** Keeps the app and tracks its activities from now on (none alive yet). */
    public void init(Application app) {
        this.app = app;
        // Clears the tracked activities because activities created before this call are never
        // reported.
        synchronized (this) {
            alive.clear();
        }
        // MIN_VALUE resets the started count to zero, notifying listeners if the app had counted
        // as foreground.
        AppStateServiceProvider.getInstance().onActivityCountChanged(Integer.MIN_VALUE);
        // Unregistering first means a second init does not register the callbacks twice.
        app.unregisterActivityLifecycleCallbacks(this);
        app.registerActivityLifecycleCallbacks(this);
    }

    public Context getAppContext() {
        return app;
    }

    public synchronized Activity getTopActivity() {
        // Null before init or once every tracked activity is destroyed.
        return alive.isEmpty() ? null : alive.get(alive.size() - 1);
    }

    private synchronized void toTop(Activity a) {
        // Removing before adding moves an activity to the end without duplicating it. If A is
        // created, then B, then A resumes, the list is [B, A] and the top is A.
        alive.remove(a);
        alive.add(a);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { toTop(a); }
    @Override public void onActivityResumed(Activity a) { toTop(a); }
    /**
     * Once the top activity is destroyed, the one before it becomes the top.
     */
    @Override public synchronized void onActivityDestroyed(Activity a) { alive.remove(a); }
    /**
     * Each start counts +1 and each stop counts -1 toward foreground state.
     */
    @Override public void onActivityStarted(Activity a) { AppStateServiceProvider.getInstance().onActivityCountChanged(1); }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { AppStateServiceProvider.getInstance().onActivityCountChanged(-1); }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
}
