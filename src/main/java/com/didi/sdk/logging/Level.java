/*
 * Seven levels, with declaration order running from VERBOSE to FATAL.
 */
package com.didi.sdk.logging;

/**
 * Log levels, lowest first.
 */
public enum Level {
    VERBOSE, TRACE, DEBUG, INFO, WARN, ERROR, FATAL
}
