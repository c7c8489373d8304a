/*
 * Compile-time constants marking a non-debug release build and the driver application ID.
 */
package com.peltelin.driver;

/**
 * 编译期常量。
 */
public final class AppBuildInfo {

    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.peltelin.driver";
}
