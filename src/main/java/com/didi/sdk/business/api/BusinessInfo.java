package com.didi.sdk.business.api;

import android.content.Context;

/** What the business shows of the app itself. */
public final class BusinessInfo {
    private static final BusinessInfo INSTANCE = new BusinessInfo();

    public static BusinessInfo getInstance() {
        return INSTANCE;
    }

    /** The app's label, "" without a context. */
    public String getAppName() {
        Context ctx = AppHelper.getInstance().getAppContext();
        return ctx == null ? "" : String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
    }
}
