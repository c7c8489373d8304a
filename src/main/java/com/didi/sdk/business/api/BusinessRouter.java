package com.didi.sdk.business.api;

import android.content.Context;

/** Follows a server-given jump: its url opened from the top activity (else the app). */
public final class BusinessRouter {
    private static final BusinessRouter INSTANCE = new BusinessRouter();

    public static BusinessRouter getInstance() {
        return INSTANCE;
    }

    public boolean openUrl(String url, int jumpType, String extra) {
        Logger2.getInstance().info("BusinessRouter", "open type=" + jumpType + " url=" + url + " extra=" + extra);
        Context ctx = AppHelper.getInstance().getTopActivity();
        return WebService.getInstance().openUrl(ctx != null ? ctx : AppHelper.getInstance().getAppContext(), url);
    }
}
