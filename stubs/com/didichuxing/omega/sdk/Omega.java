package com.didichuxing.omega.sdk;

import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for DiDi's Omega analytics SDK. There is no upload here: each tracked event gets the
 * global attributes added, is logged and is kept in memory ({@link #getRecordedEvents()}).
 */
public final class Omega {
    private static final String TAG = "Omega";
    private static final List<Event> sEvents = new ArrayList<>();
    private static final Map<String, Object> sGlobal = new ConcurrentHashMap<>();
    private static volatile Context sContext;

    private Omega() {
    }

    public static void init(Context context, String uploadHost) {
        sContext = context.getApplicationContext();
        Log.i(TAG, "init, upload host " + uploadHost);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void putGlobalAttr(String key, Object value) {
        if (key == null) return;
        if (value == null) sGlobal.remove(key);
        else sGlobal.put(key, value);
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(String name, Map<String, ?> attrs) {
        Event e = newEvent(name);
        e.putAllAttrs(attrs);
        trackEvent(e);
    }

    public static void trackError(String name, Throwable t) {
        Event e = newEvent(name);
        e.putAttr("error", String.valueOf(t));
        trackEvent(e);
    }

    public static void trackEvent(Event event) {
        if (event == null) return;
        for (Map.Entry<String, Object> g : sGlobal.entrySet()) {
            if (!event.getAllAttrs().containsKey(g.getKey())) event.putAttr(g.getKey(), g.getValue());
        }
        Log.i(TAG, "track " + event);
        synchronized (sEvents) {
            sEvents.add(event);
        }
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getRecordedEvents() {
        synchronized (sEvents) {
            return new ArrayList<>(sEvents);
        }
    }
}
