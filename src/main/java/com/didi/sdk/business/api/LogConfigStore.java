/*
 * Rebuilds a LogConfig from stored strings on each call. The stored upload url decides whether
 * there is a config at all, and a missing id, version or device defaults to "". The result never
 * has a crash provider, so Logger2 writes plain stack traces with it.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The log config kept in the preferences file "log_config"; none until its upload url is stored. */
public final class LogConfigStore {
    private static final LogConfigStore INSTANCE = new LogConfigStore();

    public static LogConfigStore getInstance() {
        return INSTANCE;
    }

    public LogConfig getConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences("log_config", Context.MODE_PRIVATE);
        String url = sp.getString("upload_url", null);
        if (url == null) return null;
        return new LogConfig.Builder().context(context).uploadUrl(url)
                .appId(sp.getString("app_id", "")).appVersion(sp.getString("app_version", ""))
                .deviceId(sp.getString("device_id", "")).build();
    }
}
