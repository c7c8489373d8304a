/*
 * Returns a new Logger on every call; nothing is cached or shared.
 */
package com.didi.sdk.log;

/**
 * Gives the logger of a tag.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
