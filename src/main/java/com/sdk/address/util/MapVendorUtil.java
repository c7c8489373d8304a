/*
 * Maps a map vendor to its short prefix and its coordinate system, and builds map padding that
 * reserves only the bottom of the screen.
 */
package com.sdk.address.util;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.Padding;
import com.didi.sdk.util.SystemUtil;

public class MapVendorUtil {
    public static String getVendorPrefix(MapVendor vendor) {
        // Unlisted vendors fall through to "". A null vendor throws NullPointerException at the
        // enum switch.
        switch (vendor) {
            case DIDI:
                return "dmap";
            case TENCENT:
                return "tmap";
            case GOOGLE:
                return "gmap";
            case AMAP:
                return "amap";
        }
        return "";
    }

    /**
     * Google maps use wgs84 and every other vendor uses gcj02.
     */
    public static String getVendorCoordinateType(MapVendor vendor) {
        return vendor == MapVendor.GOOGLE ? "wgs84" : "gcj02";
    }

    public static Padding getMapPadding(Context context) {
        if (context == null) {
            return new Padding(0, 0, 0, 200);
        } else {
            // Only the bottom edge is padded, at 22% of screen height; a 2000 px screen gives 440.
            // A null context uses a fixed 200 instead.
            double bottomPadding = SystemUtil.getScreenHeight() * 0.22D;
            return new Padding(0, 0, 0, (int)bottomPadding);
        }
    }
}
