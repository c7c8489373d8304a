/*
 * Carries what Omega needs at start: a Context, two hosts and the Params that supply the ids. A
 * Builder collects the values, and build() copies them into public final fields, so a built config
 * never changes. OmegaTracker.init reads its context, omegaHost and params.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** How OmegaTracker starts Omega: the app, the upload hosts and the ids every event carries. */
public final class OmegaConfig {
    public interface Params {
        String getCompanyId();

        String getPackageName();

        String getAppId();

        String getToken();
    }

    public final Context context;
    public final String masHost;
    public final String omegaHost;
    public final Params params;

    private OmegaConfig(Builder b) {
        context = b.context;
        masHost = b.masHost;
        omegaHost = b.omegaHost;
        params = b.params;
    }

    public static final class Builder {
        private Context context;
        private String masHost;
        private String omegaHost;
        private Params params;

        public Builder setContext(Context c) { context = c; return this; }
        public Builder setMasHost(String v) { masHost = v; return this; }
        public Builder setOmegaHost(String v) { omegaHost = v; return this; }
        public Builder setParams(Params p) { params = p; return this; }

        /**
         * No field is checked, so any setter that is never called leaves its field null.
         */
        public OmegaConfig build() {
            return new OmegaConfig(this);
        }
    }
}
