/*
 * Bundles Logger2's settings into a final object built by its Builder, and every field a builder
 * does not set stays null. Logger2 uses the context for its files folder, the appId as the log
 * file name and the crash provider for crash text.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/** What Logger2 writes with: the app, its ids, where logs go up, and the crash text. */
public final class LogConfig {
    /** Makes the text written for an uncaught crash. */
    public interface CrashMessageProvider {
        /**
         * When no provider is set, Logger2 writes the crash's stack trace instead.
         */
        String getCrashMessage(Throwable crash);
    }

    public final Context context;
    public final String appId;
    public final String uploadUrl;
    public final String appVersion;
    public final String deviceId;
    public final CrashMessageProvider crashMessageProvider;

    private LogConfig(Builder b) {
        context = b.context;
        appId = b.appId;
        uploadUrl = b.uploadUrl;
        appVersion = b.appVersion;
        deviceId = b.deviceId;
        crashMessageProvider = b.crashMessageProvider;
    }

    public static final class Builder {
        private Context context;
        private String appId;
        private String uploadUrl;
        private String appVersion;
        private String deviceId;
        private CrashMessageProvider crashMessageProvider;

        public Builder context(Context c) { context = c; return this; }
        public Builder appId(String v) { appId = v; return this; }
        public Builder uploadUrl(String v) { uploadUrl = v; return this; }
        public Builder appVersion(String v) { appVersion = v; return this; }
        public Builder deviceId(String v) { deviceId = v; return this; }
        public Builder crashMessageProvider(CrashMessageProvider p) { crashMessageProvider = p; return this; }

        /**
         * build checks nothing, while Logger2.init needs a non-null context.
         */
        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
