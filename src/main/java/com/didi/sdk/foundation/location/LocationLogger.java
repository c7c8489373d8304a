/*
 * Sends each message to Logger2's info level under the fixed "Location" tag; the class cannot be
 * instantiated.
 */
package com.didi.sdk.foundation.location;

import com.didi.sdk.business.api.Logger2;

/** The location module's log, through the app log. */
final class LocationLogger {
    private LocationLogger() {
    }

    static void log(String msg) {
        Logger2.getInstance().info("Location", msg);
    }
}
