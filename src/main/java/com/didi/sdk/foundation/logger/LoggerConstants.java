/*
 * Fixed build settings for the logger package: a release build with debugging off, plus module,
 * library and artifact names, channel, flavor and version identifiers.
 */
package com.didi.sdk.foundation.logger;

public final class LoggerConstants {


    /**
     * Holding false, any check against this flag takes its non-debug branch.
     */
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.logger";

    public static final int VERSION_CODE = 1;

    public static final String MODULE_NAME = "kf";

    public static final String CHANNEL = "hh";

    public static final String ARTIFACT_NAME = "kfArmAll";

    public static final String LIBRARY_NAME = "kf";

    public static final String VERSION_NAME = "1.0";

    public static final String FLAVOR_NAME = "armAll";

}
