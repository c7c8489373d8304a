/*
 * Holds compile-time constants for this build: debug turned off, the application id, a release
 * build type, and channel names to compare against.
 */
package com.didi.sdk.business.core.broadorder.api;

/** 构建配置常量 */
@SuppressWarnings({"unused", "RedundantSuppression", "WeakerAccess"})
public final class BroadOrderConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.sdk.business.core.broadorder.api";
    public static final String BUILD_TYPE = "release";

    // region Build Extension

    public static final String CHANNEL_KF = "kf";
    public static final String CHANNEL_HH = "hh";
    public static final String CHANNEL_KF_ARM_ALL = "kfArmAll";

    //////////////////////////// BuildConfig 扩展 ////////////////////////////
    public static final String CHANNEL_KF_SECONDARY = "kf";
    public static final String CHANNEL_ARM_ALL = "armAll";
    //////////////////////////// BuildConfig 扩展 ////////////////////////////

    // endregion
}
