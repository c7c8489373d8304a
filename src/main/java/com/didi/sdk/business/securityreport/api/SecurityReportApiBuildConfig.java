/*
 * Holds fixed build constants for the security report API module: a release build type with
 * debugging off, its application id, version name 1.0 with version code 1, and four flavor name
 * strings.
 */
package com.didi.sdk.business.securityreport.api;

/**
 * 安全上报API构建配置
 */
public final class SecurityReportApiBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.didi.sdk.business.securityreport.api";
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR_KF ="kf";
  public static final String FLAVOR_HH ="hh";
  public static final String FLAVOR_KF_ARM_ALL ="kfArmAll";
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_ARM_ALL ="armAll";
}
