/*
 * Shared constants for launch reporting: three integer launch modes, the string keys used in
 * launch and page report maps, and a lookup that turns a launch mode into its display name.
 * SafeModeInitializer writes a mode into LaunchData under LAUNCH_MODE and stores getLaunchModeName
 * of the same mode under LAUNCH_MODE_NAME.
 */
package com.didi.tools.performance;

public class LaunchConstants {
    /**
     * Default mode; SafeModeInitializer changes it to PULL or SELF only when the task state says
     * so.
     */
    public static final int LAUNCH_MODE_LAUNCH = 1;

    public static final int LAUNCH_MODE_PULL = 2;

    public static final int LAUNCH_MODE_SELF = 3;

    public static final String PLATFORM = "android";

    public static final String PAGES = "pages";

    public static final String STAGES = "stages";

    public static final String APIS = "apis";

    public static final String CUSTOMS = "customs";

    public static final String MAIN_PAGE_NAME = "main_page_name";

    public static final String LAUNCH_MODE = "launchMode";

    public static final String LAUNCH_MODE_NAME = "launchModeName";

    public static final String TYPE = "type";

    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";

    public static final String API_TOTAL_COST = "api_total_cost";

    public static final String PAGE_TOTAL_COST = "page_total_cost";

    public static final String FIRST_LOAD_COST = "first_load_cost";

    public static final String ENTIRE_LOAD_COST = "entire_load_cost";

    public static final String TOTAL_COST = "total_cost";

    public static final String NAME = "name";

    public static final String IMPORTANCE = "importance";

    public static final String PROCESS1 = "process1";

    public static final String PROCESS2 = "process2";

    public static final String EXCLUDE_TIMES = "excludeTimes";

    public static final String EXTRAS = "extras";

    public static final String BASICS = "basics";

    public static final String TECH_DAGGER_PAGE= "tech_dagger_page";

    public static final String TECH_DAGGER_LAUNCH= "tech_dagger_launch";

    /**
     * Only 1, 2 and 3 have names; any other value falls through the switch and returns an empty
     * string, e.g. 0 gives "".
     */
    public static String getLaunchModeName(int launchMode) {
        switch (launchMode) {
            case LaunchConstants.LAUNCH_MODE_LAUNCH:
                return "launch启动";
            case LaunchConstants.LAUNCH_MODE_PULL:
                return "拉端启动";
            case LaunchConstants.LAUNCH_MODE_SELF:
                return "自启动";
        }
        return "";
    }
}
