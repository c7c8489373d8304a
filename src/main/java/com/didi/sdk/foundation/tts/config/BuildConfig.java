package com.didi.sdk.foundation.tts.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.foundation.tts.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kfArmAll";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_ARCH = "armAll";
  public static final String FLAVOR_GROUP = "hh";
  public static final String FLAVOR_NAME = "kf";
  public static final String FLAVOR_PREFIX = "kf";
}
