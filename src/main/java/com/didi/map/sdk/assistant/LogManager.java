/*
 * Holds the assistant's logger as a single shared instance that writes at info level.
 */
package com.didi.map.sdk.assistant;

import android.util.Log;

/**
 * The voice assistant's log.
 */
public final class LogManager {
    /**
     * Private so that only the nested Logger is used.
     */
    private LogManager() {
    }

    public static final class Logger {
        /**
         * Created when the class loads, so getInstance always returns the same object.
         */
        private static final Logger INSTANCE = new Logger();

        public static Logger getInstance() {
            return INSTANCE;
        }

        public void log(String tag, String msg) {
            // The tag goes into the message, not the logcat tag. For example, log("Wake", "start")
            // writes "Wake: start" under VoiceAssistant.
            Log.i("VoiceAssistant", tag + ": " + msg);
        }
    }
}
