package com.didi.sdk.business.core.broadorder;

/**
 * 抢单组件编译信息配置
 */
public final class BroadOrderBuildConfig {
    /**
     * true for debug build type, false for release build type
     */
    public static final boolean debug = false;
    /**
     * Build type
     */
    public static final String buildType = "release";
    /**
     * Module package name
     */
    public static final String packageName = "com.didi.sdk.business.core.broadorder";

    /**
     * These are compile-time constants that callers inline, so a change needs those callers
     * rebuilt.
     */
    public static final String kfTag = "kf";
    public static final String hhTag = "hh";
    public static final String kfArmAllTag = "kfArmAll";
    public static final String armAllTag = "armAll";
    /**
     * Same value as kfTag.
     */
    public static final String kfAliasTag = "kf";
}
