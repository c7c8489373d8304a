/*
 * Immutable settings for ToggleService.init, built through a Builder that checks nothing, so any
 * field that is never set stays null. The ParamsProvider, when present, is passed on to Apollo as
 * the source of request params.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

/** Where the toggle service fetches from and the params it sends. */
public final class ToggleConfig {
    /** Asked anew at each fetch, so the params are current. */
    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    public final Application application;
    public final String baseUrl;
    public final String namespace;
    /**
     * May be null; ToggleService then hands Apollo no params source.
     */
    public final ParamsProvider paramsProvider;

    /**
     * The constructor copies the builder's fields, so later builder changes do not affect a built
     * config.
     */
    private ToggleConfig(Builder b) {
        application = b.application;
        baseUrl = b.baseUrl;
        namespace = b.namespace;
        paramsProvider = b.paramsProvider;
    }

    public static final class Builder {
        private Application application;
        private String baseUrl;
        private String namespace;
        private ParamsProvider paramsProvider;

        public Builder setApplication(Application a) { application = a; return this; }
        public Builder setBaseUrl(String v) { baseUrl = v; return this; }
        public Builder setNamespace(String v) { namespace = v; return this; }
        public Builder setParamsProvider(ParamsProvider p) { paramsProvider = p; return this; }

        public ToggleConfig build() {
            return new ToggleConfig(this);
        }
    }
}
