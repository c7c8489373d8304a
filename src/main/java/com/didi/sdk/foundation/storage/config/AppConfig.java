/*
 * Holds build-time constants: a debug flag, the build type, the library package name, the version,
 * and channel and variant names.
 */
package com.didi.sdk.foundation.storage.config;

//编译期常量
public final class AppConfig {

    /**
     * Because this is a compile-time constant, javac can drop branches guarded by it when it is
     * false.
     */
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.foundation.storage.api";

    public static final int VERSION_CODE = 1;

    public static final String CHANNEL_KF = "kf";
    public static final String CHANNEL_HH = "hh";

    public static final String KF_ARM_ALL = "kfArmAll";
    public static final String KF_TYPE = "kf";
    public static final String VERSION_NAME = "1.0";
    public static final String ARM_ALL = "armAll";
}
