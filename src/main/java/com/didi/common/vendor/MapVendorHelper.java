/*
 * Picks which map vendor to use from the host app's package name, which it reads through
 * SafeCollector from the application context, and some choices are gated by Apollo remote toggles.
 * selectVendor checks the package against fixed constants: some packages force one vendor, some
 * let a toggle decide, and the rest fall back to the vendor the caller asked for, or DIDI when
 * none was given. The other static methods each read a single toggle: a map-type switch, a
 * navigation feature parameter, and a GOOGLE-tile switch that applies only to the passenger
 * package. No state is kept between calls.
 */
package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.security.safecollector.SafeCollector;

public class MapVendorHelper {
    private static final String APP99_DRIVER_PACKAGE = "com.app99.driver";
    private static final String APP99_PAX_PACKAGE = "com.app99.pax";
    private static final String DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";
    private static final String DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String DIDI_KEY = "didi";
    private static final String DIDIGLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DIDIGLOBAL_KEY = "didiglobal";
    private static final String DIDIMAP_ANDROID_MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";
    private static final String DIDIMAP_ANDROID_NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String DIDIMAP_ANDROID_PASSENGER_MAPTYPE_TOGGLE =
            "didimap_android_passenger_maptype_toggle";
    private static final String DIDIMAP_ANDROID_PSGER_NEW_MAPTYPE_TOGGLE =
            "didimap_android_psger_new_maptype_toggle";
    private static final String DIDIMAP_HWI_NAVI_BOBAO_TOGGLE =
            "didimap_android_hwi_navi_bobao_toggle";
    private static final String DIDIMAP_HWI_NAVI_FEATURE_TOGGLE =
            "didimap_android_hwi_navi_feature_toggle";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_PACKAGE = "com.sdu.didi.gsui";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String HAWAII_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";
    private static final String MAP_TYPE_KEY = "map_type";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";
    private static final String PROVIDER_PACKAGE = "com.didichuxing.provider";
    private static final String PSNGER_PACKAGE = "com.sdu.didi.psnger";
    private static final String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";
    private static final String TENCENT_KEY = "tencent";

    /**
     * Returns the vendor for the current app, treating newVendor only as a request. A null context
     * or application context gives an empty name, which matches no constant and falls through to
     * the requested vendor.
     */
    public static MapVendor selectVendor(MapVendor newVendor, Context context) {
        String pkgName;
        if (context == null || context.getApplicationContext() == null) {
            pkgName = "";
        } else {
            pkgName = SafeCollector.getPackageName(context.getApplicationContext());
        }
        if (pkgName.equals(PSNGER_PACKAGE)) {
            // The passenger app honours only a GOOGLE request; any other request, null included,
            // becomes DIDI.
            if (newVendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            }
            return MapVendor.DIDI;
        } else if (pkgName.equals(GSUI_PACKAGE)) {
            // The toggle alone chooses between TENCENT and DIDI, and newVendor is ignored for this
            // package.
            if (Apollo.getToggle(DIDIMAP_ANDROID_NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            }
            return MapVendor.DIDI;
        } else if (PROVIDER_PACKAGE.equals(pkgName)) {
            // Without the toggle the requested vendor is used
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).allow()) {
                return MapVendor.DIDI;
            }
        } else if (APP99_PAX_PACKAGE.equals(pkgName)) {
            // This package always gets GOOGLE, whatever was requested.
            return MapVendor.GOOGLE;
        } else {
            // Exact-match table in which each listed package maps to a fixed vendor regardless of
            // the request; the names are distinct, so their order among themselves does not change
            // the result.
            if (APP99_DRIVER_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (GSUI_TW_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_PACKAGE.equals(pkgName)) {
                return MapVendor.DIDI;
            }
            if (GSUI_JP_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (GSUI_HK_PACKAGE.equals(pkgName)) {
                return MapVendor.DIDI;
            }
            if (DEMO_TW_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_JP_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_HK_PACKAGE.equals(pkgName)) {
                return MapVendor.DIDI;
            }
            if (DIDIGLOBAL_DRIVER_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (DEMO_GLOBAL_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            if (DRIVER_AU_PACKAGE.equals(pkgName)) {
                return MapVendor.GOOGLE;
            }
            // Catches any other name that contains the global key after the first character. For
            // example, "x.didiglobal.y" gives index 2 and returns GOOGLE, while a name that starts
            // with the key gives index 0 and is not caught here.
            if (pkgName.indexOf(DIDIGLOBAL_KEY) > 0) {
                return MapVendor.GOOGLE;
            }
            if (SHARETRACK_PACKAGE.equals(pkgName)) {
                return MapVendor.DIDI;
            }
        }
        // Reached for unmatched or empty package names and for the provider package with its
        // toggle off. The requested vendor wins, with DIDI as the default when it is null.
        if (newVendor == null) {
            return MapVendor.DIDI;
        }
        return newVendor;
    }

    /**
     * Reports the map-type toggle directly; selectVendor does not consult this toggle.
     */
    public static boolean isMapTypeToggleEnabled() {
        return Apollo.getToggle(DIDIMAP_ANDROID_MAP_TYPE_TOGGLE).allow();
    }

    /**
     * Returns the NAVI_FEATURE experiment parameter when the toggle is on, passing an empty
     * default, and returns an empty string otherwise.
     */
    public static String getNaviFeature() {
        Toggle toggle = Apollo.getToggle(DIDIMAP_HWI_NAVI_FEATURE_TOGGLE);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return "";
    }

    /**
     * Returns true unconditionally; no check is made.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * True only when the app is the passenger package and its toggle allows it; a null context or
     * any other package gives false.
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        String packageName;
        if (context == null) {
            return false;
        }
        // A null application context leaves an empty name, which fails the package match and so
        // returns false.
        if (context.getApplicationContext() == null) {
            packageName = "";
        } else {
            packageName = SafeCollector.getPackageName(context.getApplicationContext());
        }
        if (packageName.equals(PSNGER_PACKAGE)) {
            return Apollo.getToggle(HAWAII_GOOGLE_TILE_TOGGLE, true).allow();
        }
        return false;
    }
}
