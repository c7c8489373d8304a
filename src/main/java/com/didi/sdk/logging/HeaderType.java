/*
 * Header styles a logging Logger takes through setHeaderType.
 */
package com.didi.sdk.logging;

/**
 * How much header a log line carries.
 */
public enum HeaderType {
    NONE, SHORT, LONG
}
