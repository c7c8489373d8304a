package com.didichuxing.apollo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for DiDi's Apollo remote-toggle SDK. There is no toggle server here: toggles come from a
 * local store, the SharedPreferences file {@link #STORE}, one entry per toggle name whose value is
 * JSON {@code {"allow":true,"params":{...}}}. A toggle missing from the store (or read before
 * {@link #init}) answers its default, off unless the caller gives one. {@link #refresh()} stands in
 * for the fetch: it asks the params provider for the request params, re-reads the store and calls
 * the listeners of every toggle whose entry changed.
 */
public final class Apollo {
    public static final String STORE = "apollo_toggles";
    private static final String TAG = "Apollo";

    public interface OnToggleChangedListener {
        void onToggleChanged(IToggle toggle);
    }

    private static final class Watch {
        final String name;
        final OnToggleChangedListener listener;
        volatile String seen;

        Watch(String name, OnToggleChangedListener listener, String seen) {
            this.name = name;
            this.listener = listener;
            this.seen = seen;
        }
    }

    private static volatile SharedPreferences sStore;
    private static volatile String sUrl;
    private static volatile String sNamespace;
    private static volatile Callable<? extends Map<String, ?>> sParams;
    private static final List<Watch> sWatches = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    public static void init(Context context, String url, String namespace, Callable<? extends Map<String, ?>> params) {
        sStore = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        sUrl = url;
        sNamespace = namespace;
        sParams = params;
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static IToggle getToggle(String name, boolean defaultAllow) {
        return parse(name, raw(name), defaultAllow);
    }

    public static void addToggleChangedListener(String name, OnToggleChangedListener listener) {
        sWatches.add(new Watch(name, listener, raw(name)));
    }

    /** Stands in for the toggle fetch: logs the request params the server would get. */
    public static void refresh() {
        Map<String, ?> params = null;
        try {
            params = sParams == null ? null : sParams.call();
        } catch (Exception e) {
            Log.w(TAG, "params provider failed", e);
        }
        Log.d(TAG, "refresh " + sUrl + " ns=" + sNamespace + " params=" + params);
        for (Watch w : sWatches) {
            String now = raw(w.name);
            if (!Objects.equals(now, w.seen)) {
                w.seen = now;
                w.listener.onToggleChanged(parse(w.name, now, false));
            }
        }
    }

    private static String raw(String name) {
        SharedPreferences store = sStore;
        return store == null || name == null ? null : store.getString(name, null);
    }

    private static IToggle parse(String name, String raw, boolean defaultAllow) {
        JSONObject json = null;
        if (raw != null) {
            try {
                json = new JSONObject(raw);
            } catch (JSONException e) {
                Log.w(TAG, "bad toggle " + name, e);
            }
        }
        boolean allow = json == null ? defaultAllow : json.optBoolean("allow", false);
        JSONObject params = json == null ? null : json.optJSONObject("params");
        return new StoredToggle(name, allow, params == null ? new JSONObject() : params);
    }

    private static final class StoredToggle implements IToggle, Experiment {
        private final String name;
        private final boolean allow;
        private final JSONObject params;

        StoredToggle(String name, boolean allow, JSONObject params) {
            this.name = name;
            this.allow = allow;
            this.params = params;
        }

        @Override public String getName() { return name; }
        @Override public boolean allow() { return allow; }
        @Override public Experiment getExperiment() { return this; }

        @Override public <T> T ninetyonebdylfeoeb(String key, T defaultValue) { return getParam(key, defaultValue); }
        @Override public <T> T getValue(String key, T defaultValue) { return getParam(key, defaultValue); }
        @Override public int getInt(String key, int defaultValue) { return getParam(key, defaultValue); }
        @Override public String getString(String key, String defaultValue) { return getParam(key, defaultValue); }

        /** The stored value converted to the default's type; the default when missing or not convertible. */
        @SuppressWarnings("unchecked")
        @Override
        public <T> T getParam(String key, T defaultValue) {
            Object v = params.opt(key);
            if (v == null || v == JSONObject.NULL) return defaultValue;
            if (defaultValue == null || defaultValue.getClass().isInstance(v)) return (T) v;
            try {
                String s = String.valueOf(v);
                Object r;
                if (defaultValue instanceof String) r = s;
                else if (defaultValue instanceof Integer) r = (int) Double.parseDouble(s);
                else if (defaultValue instanceof Long) r = (long) Double.parseDouble(s);
                else if (defaultValue instanceof Float) r = Float.parseFloat(s);
                else if (defaultValue instanceof Double) r = Double.parseDouble(s);
                else if (defaultValue instanceof Boolean) r = "1".equals(s) || Boolean.parseBoolean(s);
                else return defaultValue;
                return (T) r;
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        @Override
        public String toString() {
            return name + "{allow=" + allow + ", params=" + params + "}";
        }
    }
}
