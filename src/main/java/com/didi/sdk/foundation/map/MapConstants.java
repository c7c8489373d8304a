/*
 * Fixed build settings for the map package: a release build with debugging off, plus module,
 * library and artifact names, channel and flavor, with no version fields.
 */
package com.didi.sdk.foundation.map;

public final class MapConstants {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.map";

    public static final String MODULE_NAME = "kf";

    public static final String CHANNEL = "hh";

    public static final String ARTIFACT_NAME = "kfArmAll";

    public static final String FLAVOR_NAME = "armAll";

    public static final String LIBRARY_NAME = "kf";
}
