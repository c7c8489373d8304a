/*
 * Carries the DRN module's setup as final values: the Application passed to Builder.build, and a
 * NetConfig that bundles an OkHttp client with two parameter providers. Neither builder checks
 * anything. A config built without netConfig holds null there, and an empty NetConfig has a null
 * client and null providers.
 */
package com.didi.sdk.business.api;

import android.app.Application;

import java.util.Map;

import okhttp3.OkHttpClient;

/** How the DRN (React Native) module starts: the app and its net setup. */
public final class DrnConfig {
    /** Gives a params map, asked anew for each request. */
    public interface ParamsProvider {
        Map<String, Object> getParams();
    }

    public final Application application;
    public final NetConfig netConfig;

    private DrnConfig(Application application, NetConfig netConfig) {
        this.application = application;
        this.netConfig = netConfig;
    }

    public static final class Builder {
        private NetConfig netConfig;

        public Builder netConfig(NetConfig c) { netConfig = c; return this; }

        /**
         * Takes the application as its one argument. Several builds from the same builder share
         * the same netConfig.
         */
        public DrnConfig build(Application app) {
            return new DrnConfig(app, netConfig);
        }
    }

    /** The client DRN requests go through and the params they carry. */
    public static final class NetConfig {
        public final OkHttpClient httpClient;
        public final ParamsProvider extraParams;
        public final ParamsProvider commonParams;

        private NetConfig(Builder b) {
            httpClient = b.httpClient;
            extraParams = b.extraParams;
            commonParams = b.commonParams;
        }

        public static final class Builder {
            private OkHttpClient httpClient;
            private ParamsProvider extraParams;
            private ParamsProvider commonParams;

            public Builder httpClient(OkHttpClient c) { httpClient = c; return this; }
            public Builder extraParams(ParamsProvider p) { extraParams = p; return this; }
            public Builder commonParams(ParamsProvider p) { commonParams = p; return this; }

            public NetConfig build() {
                return new NetConfig(this);
            }
        }
    }
}
