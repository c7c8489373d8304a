/*
 * Fixed build constants for this library. Being compile-time constants, their values are copied
 * into code that reads them, so changing them needs that code rebuilt.
 */
package com.didi.commoninterfacelib;

public final class LibConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String EMPTY_STRING = "";
    public static final String LIBRARY_PACKAGE = "com.didi.commoninterfacelib";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
