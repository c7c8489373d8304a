/*
 * Forwards events and errors to Omega through one eager singleton. init must run first: it starts
 * Omega with the config's context and omegaHost, then stores the four Params ids as global
 * attributes so that each later event carries them.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/** The app's analytics facade over Omega; after init every event carries the config's ids. */
public final class OmegaTracker {
    private static final OmegaTracker INSTANCE = new OmegaTracker();

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    public void init(OmegaConfig config) {
        Omega.init(config.context, config.omegaHost);
        OmegaConfig.Params p = config.params;
        // With no Params the ids are not set, and only setCommonParam can add attributes later.
        if (p != null) {
            Omega.putGlobalAttr("app_id", p.getAppId());
            Omega.putGlobalAttr("company_id", p.getCompanyId());
            Omega.putGlobalAttr("package_name", p.getPackageName());
            Omega.putGlobalAttr("token", p.getToken());
        }
    }

    /** Added to every later event (a null value removes it). */
    public void setCommonParam(String key, Object value) {
        Omega.putGlobalAttr(key, value);
    }

    public void trackEvent(String eventId) {
        // The one-argument form sends the event with a null parameter map.
        Omega.trackEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    public void trackError(String tag, Throwable error) {
        Omega.trackError(tag, error);
    }
}
