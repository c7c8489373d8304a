/*
 * Static collector for launch metrics: callers add free-form facts and per-stage costs at any
 * time, and reportLaunch merges both into one Omega event.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.LaunchConstants;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the launch's facts and stage costs, and reports them as one launch event.
 */
public final class LaunchData {
    public static final Map<String, Object> data = Collections.synchronizedMap(new HashMap<>());
    /**
     * Insertion-ordered, so stages are reported in the order first added; adding a stage again
     * replaces its cost but keeps its place.
     */
    private static final Map<String, Long> stages = new LinkedHashMap<>();

    private LaunchData() {
    }

    public static void addLaunchInfo(Map<String, Object> info) {
        if (info != null) {
            data.putAll(info);
        }
    }

    public static synchronized void addStageCost(String index, long cost) {
        stages.put(index, cost);
    }

    /** Sends the collected facts, the stages with their total, and [map] on top. */
    public static synchronized void reportLaunch(Map<String, Object> map) {
        // Reporting clears neither map, so a later report sends everything again; the map argument
        // goes in last and overrides any key, stage entries included.
        Map<String, Object> attrs = new HashMap<>(data);
        long total = 0;
        // Stage costs of 120 and 80 give a total of 200.
        for (long cost : stages.values()) {
            total += cost;
        }
        attrs.put(LaunchConstants.STAGES, new LinkedHashMap<>(stages));
        attrs.put(LaunchConstants.STAGES_TOTAL_DURATION, total);
        if (map != null) {
            attrs.putAll(map);
        }
        OmegaSDK.trackEvent(LaunchConstants.TECH_DAGGER_LAUNCH, attrs);
    }
}
