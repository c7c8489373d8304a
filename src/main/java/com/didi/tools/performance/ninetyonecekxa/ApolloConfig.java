/*
 * Reads the remote toggle app_speed_monitor and derives three settings from its params: a page
 * config string and two enable flags. Each method fetches the toggle anew, logs its result, and
 * falls back to an empty string or false when the toggle is not allowed.
 */
package com.didi.tools.performance.ninetyonecekxa;

import com.didi.tools.performance.scheme.logger.TraceLogger;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;

public class ApolloConfig {


    public static String getPageConfig() {
        String netConfig = "";
        final ApolloToggle toggle = ApolloSdk.getToggle("app_speed_monitor", false);
        if (toggle.allow()) {
            // A missing page_config param yields the default "".
            netConfig = toggle.getParams().getValue("page_config", "");
        }
        TraceLogger.getInstance().log("runtime-page ", "apollo netConfig  " + netConfig);
        return netConfig;
    }

    public static boolean isPageSpeedEnable() {
        boolean pageSpeedEnable = false;
        final ApolloToggle toggle = ApolloSdk.getToggle("app_speed_monitor", false);
        if (toggle.allow()) {
            final String pageSpeedEnableString = toggle.getParams().getValue("is_page_speed_enable", "0");
            // Only the exact string "1" enables; "true", "0" or a missing param (default "0") all
            // give false.
            pageSpeedEnable = pageSpeedEnableString.equals("1");
        }
        TraceLogger.getInstance().log("runtime-page ", "apollo isPageSpeedEnable  " + pageSpeedEnable);
        return pageSpeedEnable;
    }

    public static boolean isLaunchSpeedEnable() {
        boolean launchSpeedEnable = false;
        final ApolloToggle toggle = ApolloSdk.getToggle("app_speed_monitor", false);
        if (toggle.allow()) {
            final String launchSpeedEnableString = toggle.getParams().getValue("is_launch_speed_enable", "0");
            launchSpeedEnable = launchSpeedEnableString.equals("1");
        }
        TraceLogger.getInstance().log("runtime-page ", "apollo isLaunchSpeedEnable  " + launchSpeedEnable);
        return launchSpeedEnable;
    }

}
