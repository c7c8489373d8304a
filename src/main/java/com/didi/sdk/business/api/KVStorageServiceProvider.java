/*
 * Hands out thin Storage wrappers over private SharedPreferences files chosen by name. Each
 * getStorage call makes a new wrapper, and wrappers with the same name read and write the same
 * file.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** Named key-value stores, each one preferences file of the app (AppHelper's context). */
public final class KVStorageServiceProvider {
    private static final KVStorageServiceProvider INSTANCE = new KVStorageServiceProvider();

    public static KVStorageServiceProvider getInstance() {
        return INSTANCE;
    }

    public Storage getStorage(String name) {
        Context context = AppHelper.getInstance().getAppContext();
        if (context == null) throw new IllegalStateException("AppHelper.init not called");
        return new Storage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static final class Storage {
        private final SharedPreferences sp;

        Storage(SharedPreferences sp) {
            this.sp = sp;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return sp.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            // apply updates memory at once and writes to disk in the background, so a read right
            // after sees the new value.
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
