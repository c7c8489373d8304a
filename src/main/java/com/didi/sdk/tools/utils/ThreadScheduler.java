package com.didi.sdk.tools.utils;

/** Delayed work on the main thread. */
public final class ThreadScheduler {
    private ThreadScheduler() {
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        HandlerUtils.postDelayed(r, delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        HandlerUtils.remove(r);
    }
}
