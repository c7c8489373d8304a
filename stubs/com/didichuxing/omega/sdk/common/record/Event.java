package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.Omega;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for the Omega analytics SDK's event record: a name and its attributes. */
public class Event {
    private final String name;
    private final Map<String, Object> attrs = new LinkedHashMap<>();
    private final long time = System.currentTimeMillis();

    public Event(String name) {
        this.name = name;
    }

    public String getEventId() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> map) {
        if (map != null) attrs.putAll(map);
    }

    /** Adds the active network's type name ("NONE" without one or before Omega.init). */
    @SuppressWarnings("deprecation")
    public void putNetType() {
        Context ctx = Omega.getContext();
        NetworkInfo info = null;
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm == null ? null : cm.getActiveNetworkInfo();
        }
        attrs.put("net_type", info == null ? "NONE" : info.getTypeName());
    }

    @Override
    public String toString() {
        return name + attrs;
    }
}
