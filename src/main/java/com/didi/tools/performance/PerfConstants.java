/*
 * Fixed build flags for the performance package: debug off, release build type, package name.
 */
package com.didi.tools.performance;

public final class PerfConstants {


    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.didi.tools.performance";
}
