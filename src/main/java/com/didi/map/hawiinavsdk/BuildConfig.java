package com.didi.map.hawiinavsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.map.hawiinavsdk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 9231;
}
