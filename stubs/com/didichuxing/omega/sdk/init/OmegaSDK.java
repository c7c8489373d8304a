package com.didichuxing.omega.sdk.init;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/** Stands in for the Omega SDK's init-package entry; hands events on to {@link Omega}. */
public final class OmegaSDK {
    private OmegaSDK() {
    }

    public static void trackEvent(String name, Map<String, ?> attrs) {
        Omega.trackEvent(name, attrs);
    }

    /** The label, when not empty, goes in as the attribute "label". */
    public static void trackEvent(String name, String label, Map<String, ?> attrs) {
        Event e = Omega.newEvent(name);
        e.putAllAttrs(attrs);
        if (label != null && !label.isEmpty()) e.putAttr("label", label);
        Omega.trackEvent(e);
    }
}
