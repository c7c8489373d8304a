/*
 * Reads regional settings from the JVM's default locale.
 */
package com.didi.sdk.business.api;

import java.util.Locale;

/** Regional settings of the app. */
public final class ApiConfig {
    private static final ApiConfig INSTANCE = new ApiConfig();

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    /** The country the app runs in, by name in the user's language. */
    public String getCountry() {
        // This follows the current default locale. For example, en-US gives "United States", and
        // the result changes when the locale changes.
        return Locale.getDefault().getDisplayCountry();
    }
}
