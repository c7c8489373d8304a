package com.didi.map.mapbase;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.map.mapbase";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_TRACE = false;
  public static final String CHANNEL = "ralterix";
}
