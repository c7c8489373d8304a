package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;
import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

/** Stands in for the Omega SDK's feedback helper: the application Omega was started with. */
public final class SwarmUtil {
    private SwarmUtil() {
    }

    public static Application getApplication() {
        Context ctx = Omega.getContext();
        return ctx instanceof Application ? (Application) ctx : null;
    }
}
