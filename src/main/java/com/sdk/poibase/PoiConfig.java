/*
 * Holds shared constants and one static override flag, read and written through the static
 * accessors without synchronization.
 */
package com.sdk.poibase;

public class PoiConfig {

    public static final String MAP_DEFAULT = "map_default";

    /**
     * version
     */
    public static final String VERSION_1_0_1 = "1.0.1";
    public static final String VERSION_1_0_2 = "1.0.2";

    public static final boolean IS_ENABLED = false;

    private static boolean overrideFlag = false;

    public static boolean getOverrideFlag() {
        return overrideFlag;
    }

    public static void setOverrideFlag(boolean overrideFlag) {
        PoiConfig.overrideFlag = overrideFlag;
    }

    /**
     * 错误码
     */
    public class ErrorCodes {
        /**
         * ErrorCodes is an inner class, yet these compile-time constants can be read as
         * PoiConfig.ErrorCodes.ERROR_CODE_666 without an instance.
         */
        public static final int ERROR_CODE_666 = 666;
        public static final int ERROR_CODE_310 = 310;
        public static final int ERROR_CODE_362 = 362;

    }
}
