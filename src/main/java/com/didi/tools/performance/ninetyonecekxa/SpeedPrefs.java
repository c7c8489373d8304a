/*
 * Singleton wrapper over the private SharedPreferences file "performance", which holds the
 * speed-monitor keys. One editor is created with the instance and reused; each put, remove or
 * clear is committed synchronously right away, and reads go straight to the preferences.
 */
package com.didi.tools.performance.ninetyonecekxa;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SpeedPrefs {

    public static final String PAGE_SPEED_ENABLE_KEY = "page_speed_enable";
    public static final String LAUNCH_SPEED_ENABLE_KEY = "launch_speed_enable";
    public static final String NET_CONFIG_KEY = "net_config";

    public static final String PREF_NAME = "performance";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile SpeedPrefs instance = null;
    private Context context;
    private SharedPreferences prefs;

    private SharedPreferences.Editor editor;

    private SpeedPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * The context from the first call is kept; contexts passed later are ignored.
     */
    public static SpeedPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (SpeedPrefs.class) {
                if (instance == null) {
                    instance = new SpeedPrefs(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // A null or empty value removes the key, so getString then returns the caller's default.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        commit();
    }

    public void clear() {
        editor.clear();
        commit();
    }

    private void commit() {
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // ignored.
        editor.commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        commit();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
}
