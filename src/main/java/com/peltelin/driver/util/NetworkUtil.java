package com.peltelin.driver.util;

import android.content.Context;

/**
 * System-service lookups of the app.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** The named system service of the context, or null when there is none. */
    public static Object getSystemService(Context context, String name) {
        return context.getSystemService(name);
    }
}
