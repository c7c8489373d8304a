/*
 * Translates small level codes into zoom values on a scale bounded by MIN_ZOOM 30 and MAX_ZOOM
 * 120, which callers read through the two getters. The public LEVEL_ constants are the keys
 * getZoomForLevel recognises, and the private LEVEL_ constants name the values it returns.
 */
package com.didi.sdk.map.common.base.ninetyonekihjbs;

public class MapZoomLevels {
    /**
     * zoom等级
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;
    public static final int LEVEL_4 = 4;
    public static final int LEVEL_5 = 5;
    public static final int LEVEL_6 = 6;
    public static final int LEVEL_7 = 7;
    public static final int LEVEL_8 = 8;
    public static final int LEVEL_9 = 9;
    public static final int LEVEL_10 = 10;
    public static final int LEVEL_15 = 15;
    public static final int LEVEL_16 = 16;

    /**
     * map zoom
     *
     */
    private static final int MAX_ZOOM = 120;
    private static final int MIN_ZOOM = 30;

    private static final int LEVEL_60 = 60;
    private static final int LEVEL_65 = 65;
    private static final int LEVEL_68 = 68;
    private static final int LEVEL_70 = 70;
    private static final int LEVEL_73 = 73;
    private static final int LEVEL_74 = 74;
    private static final int LEVEL_75 = 75;
    private static final int LEVEL_85 = 85;
    private static final int LEVEL_90 = 90;
    private static final int LEVEL_95 = 95;
    private static final int LEVEL_100 = 100;

    public static int getMaxZoom() {
        return MAX_ZOOM;
    }

    public static int getMinZoom() {
        return MIN_ZOOM;
    }

    /**
     * The values do not rise with the level. Level 3 gives the highest value, 100, and level 15
     * gives the lowest, 60. Levels 4 and 5 both give 95. Every mapped value lies between 30 and
     * 120.
     */
    public static int getZoomForLevel(int level) {
        switch (level) {
            case LEVEL_1:
                return LEVEL_85;
            case LEVEL_2:
                return LEVEL_90;
            case LEVEL_3:
                return LEVEL_100;
            case LEVEL_4:
            case LEVEL_5:
                return LEVEL_95;
            case LEVEL_6:
                return LEVEL_75;
            case LEVEL_7:
                return LEVEL_70;
            case LEVEL_8:
                return LEVEL_65;
            case LEVEL_9:
                return LEVEL_73;
            case LEVEL_10:
                return LEVEL_74;
            case LEVEL_15:
                return LEVEL_60;
            case LEVEL_16:
                return LEVEL_68;
        }

        // Any unlisted level, such as 0 or 11, returns 0, which lies outside the 30 to 120 range.
        return 0;
    }
}
