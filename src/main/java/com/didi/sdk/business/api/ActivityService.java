/*
 * Answers questions about the app's activities from AppHelper's list of live activities. It holds
 * no state of its own.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** Questions about the app's activities, answered from AppHelper's tracking. */
public final class ActivityService {
    private static final ActivityService INSTANCE = new ActivityService();

    public static ActivityService getInstance() {
        return INSTANCE;
    }

    /** The top activity when it is a FragmentActivity, else null. */
    public FragmentActivity getCurrentActivity() {
        // A top activity that is not a FragmentActivity gives null, even though getCurrentContext
        // would return it.
        Activity a = AppHelper.getInstance().getTopActivity();
        return a instanceof FragmentActivity ? (FragmentActivity) a : null;
    }

    /** The top activity, null when none is alive. */
    public Context getCurrentContext() {
        // Also null before AppHelper.init, because nothing is tracked yet.
        return AppHelper.getInstance().getTopActivity();
    }

    public boolean isActivityAlive(Activity activity) {
        // False for null, and also for an activity that is finishing but not yet destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
