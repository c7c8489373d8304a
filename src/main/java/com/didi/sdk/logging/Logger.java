/*
 * Logging contract of a named logger. Each level has overloads for a plain message, a throwable,
 * format arguments and a map of JSON fields. There are also event variants, raw byte logging, and
 * a header style that can be set and read back. The is...Enabled checks let callers skip building
 * costly messages when that level is off.
 */
package com.didi.sdk.logging;

import java.util.Map;

/**
 * A named log sink with levels, events, binary data and a header style.
 */
public interface Logger {
    String getName();

    void trace(String message);

    void trace(String message, Throwable e);

    void trace(String message, Object... args);

    void trace(String message, Map<?, ?> jsonMap);

    /**
     * debug, warn and error have no single-String overload, so a call with only a message resolves
     * to the varargs form.
     */
    void debug(String message, Throwable e);

    void debug(String message, Object... args);

    void debug(String message, Map<?, ?> jsonMap);

    void info(String message);

    void info(String message, Throwable e);

    void info(String message, Object... args);

    void info(String message, Map<?, ?> jsonMap);

    void warn(String message, Throwable e);

    void warn(String message, Object... args);

    void warn(String message, Map<?, ?> jsonMap);

    void error(String message, Throwable e);

    void error(String message, Object... args);

    void error(String message, Map<?, ?> jsonMap);

    void verbose(String message, Object... args);

    void fatal(String message, Object... args);

    void traceEvent(String message, Object... args);

    void infoEvent(String message, Object... args);

    void errorEvent(String message, Object... args);

    void logBinary(byte[] data);

    void setHeaderType(HeaderType header);

    HeaderType getHeaderType();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isEventEnabled();
}
