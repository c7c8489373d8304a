/*
 * A static check of whether an activity is no longer usable, covering null, finishing and
 * destroyed in one call.
 */
package com.peltelin.driver.util;

import android.app.Activity;

public final class ActivityStateUtil {
    private ActivityStateUtil() {
    }

    /** True for no activity, or one that is finishing or destroyed. */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
