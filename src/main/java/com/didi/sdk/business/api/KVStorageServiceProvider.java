package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/** Named key-value stores, each one preferences file; {@link #init} gives it the app context. */
public final class KVStorageServiceProvider {
    private static final KVStorageServiceProvider INSTANCE = new KVStorageServiceProvider();
    private volatile Context context;

    public static KVStorageServiceProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Storage getStorage(String name) {
        if (context == null) throw new IllegalStateException("KVStorageServiceProvider.init not called");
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
            sp.edit().putBoolean(key, value).apply();
        }
    }
}
