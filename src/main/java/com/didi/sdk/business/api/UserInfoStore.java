/*
 * Reads the session fields from a private SharedPreferences file on every call, without caching.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in driver's session, kept in the preferences file {@link #FILE}; "" when signed out. */
public final class UserInfoStore {
    public static final String FILE = "driver_session";
    private static final UserInfoStore INSTANCE = new UserInfoStore();

    public static UserInfoStore getInstance() {
        return INSTANCE;
    }

    SharedPreferences prefs() {
        Context ctx = AppHelper.getInstance().getAppContext();
        // Before AppHelper has an app context there are no preferences, and every getter then
        // returns an empty string.
        return ctx == null ? null : ctx.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    String get(String key) {
        SharedPreferences sp = prefs();
        return sp == null ? "" : sp.getString(key, "");
    }

    public String getPhone() { return get("phone"); }
    public String getUid() { return get("uid"); }
    public String getTicket() { return get("ticket"); }
    public String getToken() { return get("token"); }

    public boolean isLogin() {
        // Signed in means a non-empty stored token, so a missing preferences file reads as signed
        // out.
        return !getToken().isEmpty();
    }
}
