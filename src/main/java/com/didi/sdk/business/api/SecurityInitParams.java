/*
 * An immutable pair passed to SecurityReportService.initSecuritySdk: the Application and the mode
 * flag, both fixed at construction and read only through getters.
 */
package com.didi.sdk.business.api;

import android.app.Application;

/** How the security SDK starts: the app and whether its full (COM) mode is on. */
public final class SecurityInitParams {
    private final Application application;
    private final boolean enabled;

    public SecurityInitParams(Application application, boolean enabled) {
        this.application = application;
        this.enabled = enabled;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
