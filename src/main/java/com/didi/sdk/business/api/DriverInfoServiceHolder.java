/*
 * Turns changes in the session preferences into login and logout events. The first
 * addLoginStateChangedListener call registers a preferences listener. That listener compares the
 * store's login state with the last one seen and tells every listener only when the state flips.
 * Until a listener is added, nothing is watched.
 */
package com.didi.sdk.business.api;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's profile from the session store; listeners hear when the session's token goes from
 * empty to set (login) or back (logout).
 */
public final class DriverInfoServiceHolder implements DriverInfoServiceProvider {
    private static final DriverInfoServiceHolder INSTANCE = new DriverInfoServiceHolder();
    private final List<LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
    private SharedPreferences watched;
    private boolean login;
    /**
     * Runs on every key change. A car_level write while signed in leaves login true and calls
     * nobody. Kept in a field because SharedPreferences holds its listeners weakly.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener onChange = (sp, key) -> {
        boolean now = UserInfoStore.getInstance().isLogin();
        if (now != login) {
            login = now;
            for (LoginStateChangedListener l : listeners) l.onLoginStateChanged(now);
        }
    };

    public static DriverInfoServiceHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void addLoginStateChangedListener(LoginStateChangedListener listener) {
        SharedPreferences sp = UserInfoStore.getInstance().prefs();
        // If the store now returns another preferences object, the listener moves to it and the
        // login baseline is re-read.
        if (sp != watched) {
            if (watched != null) watched.unregisterOnSharedPreferenceChangeListener(onChange);
            watched = sp;
            login = UserInfoStore.getInstance().isLogin();
            if (sp != null) sp.registerOnSharedPreferenceChangeListener(onChange);
        }
        // Adding the same listener twice keeps one entry.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public String getCarLevel() { return UserInfoStore.getInstance().get("car_level"); }
    public String getRegisteredCity() { return UserInfoStore.getInstance().get("registered_city"); }
    public String getPid() { return UserInfoStore.getInstance().get("pid"); }
}
