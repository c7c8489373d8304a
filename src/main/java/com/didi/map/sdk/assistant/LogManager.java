package com.didi.map.sdk.assistant;

import android.util.Log;

/**
 * The voice assistant's log.
 */
public final class LogManager {
    private LogManager() {
    }

    public static final class Logger2 {
        private static final Logger2 INSTANCE = new Logger2();

        public static Logger2 getInstance() {
            return INSTANCE;
        }

        public void log(String tag, String msg) {
            Log.i("VoiceAssistant", tag + ": " + msg);
        }
    }
}
