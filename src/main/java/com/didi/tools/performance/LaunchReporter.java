/*
 * Public static facade that passes launch info, stage costs and the final launch report straight
 * to LaunchData, with no logic of its own.
 */
package com.didi.tools.performance;

import com.didi.tools.performance.launch.LaunchData;

import java.util.Map;

public class LaunchReporter {
    public static void addLaunchInfo(Map<String, Object> info) {
        LaunchData.addLaunchInfo(info);
    }

    public static void addStageCost(String index, long cost) {
        LaunchData.addStageCost(index, cost);
    }

    public static void reportLaunch(Map<String, Object> map) {
        LaunchData.reportLaunch(map);
    }
}
