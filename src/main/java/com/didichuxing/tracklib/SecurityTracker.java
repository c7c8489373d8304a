/*
 * Process-wide tracker singleton; init must run first, since getContext returns null until then.
 */
package com.didichuxing.tracklib;

import android.content.Context;

import com.didichuxing.tracklib.ninetyonecekxa.DebugToast;

/**
 * The security tracker: holds the app context that its toasts and reports use.
 */
public class SecurityTracker {
    private static final SecurityTracker INSTANCE = new SecurityTracker();
    /**
     * Volatile, so a context set by init is seen by any thread that reads it later.
     */
    private volatile Context context;

    public static SecurityTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        DebugToast.initDebugFlag(context);
    }

    public Context getContext() {
        return context;
    }
}
